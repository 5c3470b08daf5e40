/*
 * Runs these routines in native libsodium, so their results follow libsodium wherever it differs
 * from TweetNaCl.
 */
package de.torsavan.sss;

import com.sun.jna.*;
import java.nio.*;
import org.renjin.gcc.runtime.Ptr;

/**
 * Stand-in for the translated TweetNaCl: libsodium's functions of these names less "_tweet", by
 * JNA direct mapping.
 */
public class tweetnacl__ {

	static {
		FunctionMapper mapper = (library, method) -> method.getName().replace("_tweet", "");
		Native.register(tweetnacl__.class, NativeLibrary.getInstance("sodium", java.util.Map.of(Library.OPTION_FUNCTION_MAPPER, mapper)));
	}

	public static native int crypto_box_curve25519xsalsa20poly1305_tweet(Ptr c, Ptr m, long mlen, Ptr n, Ptr pk, Ptr sk);
	public static native int crypto_box_curve25519xsalsa20poly1305_tweet_afternm(Ptr c, Ptr m, long mlen, Ptr n, Ptr k);
	public static native int crypto_box_curve25519xsalsa20poly1305_tweet_beforenm(Ptr k, Ptr pk, Ptr sk);
	public static native int crypto_box_curve25519xsalsa20poly1305_tweet_keypair(Ptr pk, Ptr sk);
	public static native int crypto_box_curve25519xsalsa20poly1305_tweet_open(Ptr m, Ptr c, long clen, Ptr n, Ptr pk, Ptr sk);
	public static native int crypto_box_curve25519xsalsa20poly1305_tweet_open_afternm(Ptr m, Ptr c, long clen, Ptr n, Ptr k);
	public static native int crypto_core_hsalsa20_tweet(Ptr out, Ptr in, Ptr k, Ptr c);
	public static native int crypto_core_salsa20_tweet(Ptr out, Ptr in, Ptr k, Ptr c);
	public static native int crypto_hash_sha512_tweet(Ptr out, Ptr m, long n);
	public static native int crypto_onetimeauth_poly1305_tweet(Ptr out, Ptr m, long n, Ptr k);
	public static native int crypto_onetimeauth_poly1305_tweet_verify(Ptr h, Ptr m, long n, Ptr k);
	/**
	 * libsodium returns -1 when the result is all zero bytes, unlike TweetNaCl, which always
	 * returns 0; the beforenm and box calls that rely on it can then fail too.
	 */
	public static native int crypto_scalarmult_curve25519_tweet(Ptr q, Ptr n, Ptr p);
	public static native int crypto_scalarmult_curve25519_tweet_base(Ptr q, Ptr n);
	public static native int crypto_secretbox_xsalsa20poly1305_tweet(Ptr c, Ptr m, long mlen, Ptr n, Ptr k);
	public static native int crypto_secretbox_xsalsa20poly1305_tweet_open(Ptr m, Ptr c, long clen, Ptr n, Ptr k);
	public static native int crypto_sign_ed25519_tweet(Ptr sm, Ptr smlen, Ptr m, long n, Ptr sk);
	public static native int crypto_sign_ed25519_tweet_keypair(Ptr pk, Ptr sk);
	public static native int crypto_sign_ed25519_tweet_open(Ptr m, Ptr mlen, Ptr sm, long n, Ptr pk);
	public static native int crypto_stream_salsa20_tweet(Ptr c, long clen, Ptr n, Ptr k);
	public static native int crypto_stream_salsa20_tweet_xor(Ptr c, Ptr m, long mlen, Ptr n, Ptr k);
	public static native int crypto_stream_xsalsa20_tweet(Ptr c, long clen, Ptr n, Ptr k);
	public static native int crypto_stream_xsalsa20_tweet_xor(Ptr c, Ptr m, long mlen, Ptr n, Ptr k);
	public static native int crypto_verify_16_tweet(Ptr x, Ptr y);
	public static native int crypto_verify_32_tweet(Ptr x, Ptr y);
	private static native int crypto_hash_sha512_update(Ptr state, Ptr in, long inlen);

	/**
	 * SHA-512 compression of m's whole blocks into the big-endian state x; returns n % 128.
	 */
	public static int crypto_hashblocks_sha512_tweet(Ptr x, Ptr m, long n) {

		Ptr state = new Ptr(208);
		LongBuffer words = x.getByteBuffer(0, 64).order(ByteOrder.BIG_ENDIAN).asLongBuffer(), hostWords = state.getByteBuffer(0, 64).asLongBuffer();
		hostWords.put(0, words, 0, 8);
		crypto_hash_sha512_update(state, m, n - n % 128);
		words.put(0, hostWords, 0, 8);
		return (int) (n % 128);

	}

}
