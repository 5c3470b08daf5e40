/*
 * Exposes static entry points that each forward one call, with its arguments unchanged, to one of
 * four static classes: tweetnacl__ for the crypto_* primitives, sss__ for plain share creation and
 * combination, hazmat__ for the keyshare variants, and randombytes__ for random bytes. Buffers
 * travel as Renjin GCC runtime Ptr values, so callers supply the memory and callees read or write
 * it in place. The class keeps no state and adds no checks, conversions or call order of its own.
 */
package de.torsavan.sss;

import org.renjin.gcc.runtime.Ptr;

public class SssGcc {

	/**
	 * The int result comes straight from tweetnacl__ and is returned unread, so the caller must
	 * interpret it.
	 */
	public static int crypto_onetimeauth_poly1305_tweet_verify(Ptr h, Ptr m, long n, Ptr k) {

		return tweetnacl__.crypto_onetimeauth_poly1305_tweet_verify(h, m, n, k);
	}

	public static int crypto_onetimeauth_poly1305_tweet(Ptr out, Ptr m, long n, Ptr k) {

		return tweetnacl__.crypto_onetimeauth_poly1305_tweet(out, m, n, k);
	}

	/**
	 * threshold and count are signed Java bytes, so only 0..127 arrive as non-negative values.
	 * Neither is range-checked before forwarding.
	 */
	public static void sss_create_shares(Ptr shares, Ptr data, byte threshold, byte count) {

		 // Nothing is returned, so the only output is whatever the callee writes through shares.
		 sss__.sss_create_shares(shares, data, threshold, count);

	}


	/**
	 * mlen is a Java long passed as-is, so lengths beyond int range reach the callee unchanged.
	 */
	public static int crypto_secretbox_xsalsa20poly1305_tweet(Ptr c, Ptr m, long mlen, Ptr n, Ptr k) {

		return tweetnacl__.crypto_secretbox_xsalsa20poly1305_tweet(c, m, mlen, n, k);

	}

	public static int crypto_box_curve25519xsalsa20poly1305_tweet_open(Ptr m, Ptr c, long clen, Ptr n, Ptr pk, Ptr sk) {

		return tweetnacl__.crypto_box_curve25519xsalsa20poly1305_tweet_open(m, c, clen, n, pk, sk);

	}

	public static int crypto_hash_sha512_tweet(Ptr out, Ptr m, long n) {

		return tweetnacl__.crypto_hash_sha512_tweet(out, m, n);

	}

	/**
	 * Both Ptr arguments go through as given; no length is passed, so their sizes are fixed by the
	 * callee, not checked here.
	 */
	public static int crypto_verify_16_tweet(Ptr x, Ptr y) {

		return tweetnacl__.crypto_verify_16_tweet(x, y);

	}

	public static int crypto_sign_ed25519_tweet_keypair(Ptr pk, Ptr sk) {

		return tweetnacl__.crypto_sign_ed25519_tweet_keypair(pk, sk);

	}

	public static int crypto_scalarmult_curve25519_tweet(Ptr q, Ptr n, Ptr p) {

		return tweetnacl__.crypto_scalarmult_curve25519_tweet(q, n, p);

	}

	public static int crypto_hashblocks_sha512_tweet(Ptr x, Ptr m, long n) {

		return tweetnacl__.crypto_hashblocks_sha512_tweet(x, m, n);

	}

	public static int crypto_sign_ed25519_tweet(Ptr sm, Ptr smlen, Ptr m, long n, Ptr sk) {

		return tweetnacl__.crypto_sign_ed25519_tweet(sm, smlen, m, n, sk);

	}

	/**
	 * count is a signed byte, so only 0..127 arrive non-negative; unlike sss_combine_keyshares,
	 * this wrapper hands back an int status.
	 */
	public static int sss_combine_shares(Ptr out, Ptr shares, byte count) {

		return sss__.sss_combine_shares(out, shares, count);

	}

	public static int crypto_secretbox_xsalsa20poly1305_tweet_open(Ptr m, Ptr c, long clen, Ptr n, Ptr k) {

		return tweetnacl__.crypto_secretbox_xsalsa20poly1305_tweet_open(m, c, clen, n, k);

	}

	/**
	 * Routed to hazmat__ rather than sss__, unlike sss_create_shares; threshold and count are
	 * signed bytes, so values above 127 arrive negative.
	 */
	public static void sss_create_keyshares(Ptr keyshares, Ptr key, byte threshold, byte count) {

		 hazmat__.sss_create_keyshares(keyshares, key, threshold, count);

	}

	public static int crypto_core_hsalsa20_tweet(Ptr out, Ptr in, Ptr k, Ptr c) {

		return tweetnacl__.crypto_core_hsalsa20_tweet(out, in, k, c);

	}

	public static int crypto_stream_xsalsa20_tweet_xor(Ptr c, Ptr m, long mlen, Ptr n, Ptr k) {

		return tweetnacl__.crypto_stream_xsalsa20_tweet_xor(c, m, mlen, n, k);

	}

	public static int crypto_stream_salsa20_tweet_xor(Ptr c, Ptr m, long mlen, Ptr n, Ptr k) {

		return tweetnacl__.crypto_stream_salsa20_tweet_xor(c, m, mlen, n, k);

	}

	public static int crypto_box_curve25519xsalsa20poly1305_tweet_beforenm(Ptr k, Ptr pk, Ptr sk) {

		return tweetnacl__.crypto_box_curve25519xsalsa20poly1305_tweet_beforenm(k, pk, sk);

	}

	public static int crypto_core_salsa20_tweet(Ptr out, Ptr in, Ptr k, Ptr c) {

		return tweetnacl__.crypto_core_salsa20_tweet(out, in, k, c);

	}

	public static int crypto_box_curve25519xsalsa20poly1305_tweet_keypair(Ptr pk, Ptr sk) {

		return tweetnacl__.crypto_box_curve25519xsalsa20poly1305_tweet_keypair(pk, sk);
		
	}

	/**
	 * Declared void, so the only result is what hazmat__ writes into key, and no status reaches
	 * the caller.
	 */
	public static void sss_combine_keyshares(Ptr key, Ptr keyshares, byte count) {

		 hazmat__.sss_combine_keyshares(key, keyshares, count);

	}

	/**
	 * Takes only an output buffer and its length, with no message pointer, unlike the _xor variant
	 * below.
	 */
	public static int crypto_stream_salsa20_tweet(Ptr c, long clen, Ptr n, Ptr k) {

		return tweetnacl__.crypto_stream_salsa20_tweet(c, clen, n, k);

	}

	public static int crypto_box_curve25519xsalsa20poly1305_tweet_open_afternm(Ptr m, Ptr c, long clen, Ptr n, Ptr k) {

		return tweetnacl__.crypto_box_curve25519xsalsa20poly1305_tweet_open_afternm(m, c, clen, n, k);

	}

	public static int crypto_verify_32_tweet(Ptr x, Ptr y) {

		return tweetnacl__.crypto_verify_32_tweet(x, y);
		
	}

	public static int crypto_stream_xsalsa20_tweet(Ptr c, long clen, Ptr n, Ptr k) {

		return tweetnacl__.crypto_stream_xsalsa20_tweet(c, clen, n, k);
		
	}

	public static int crypto_scalarmult_curve25519_tweet_base(Ptr q, Ptr n) {

		return tweetnacl__.crypto_scalarmult_curve25519_tweet_base(q, n);
		
	}

	public static int crypto_sign_ed25519_tweet_open(Ptr m, Ptr mlen, Ptr sm, long n, Ptr pk) {

		return tweetnacl__.crypto_sign_ed25519_tweet_open(m, mlen, sm, n, pk);
		
	}

	public static int crypto_box_curve25519xsalsa20poly1305_tweet_afternm(Ptr c, Ptr m, long mlen, Ptr n, Ptr k) {

		return tweetnacl__.crypto_box_curve25519xsalsa20poly1305_tweet_afternm(c, m, mlen, n, k);

	}

	/**
	 * len is an int, while the stream, box and secretbox wrappers take long lengths.
	 */
	public static int randombytes(Ptr buf, int len) {

		return randombytes__.randombytes(buf, len);
		
	}

	/**
	 * pk and sk are both forwarded in one call; the beforenm and afternm wrappers split the same
	 * arguments across two calls.
	 */
	public static int crypto_box_curve25519xsalsa20poly1305_tweet(Ptr c, Ptr m, long mlen, Ptr n, Ptr pk, Ptr sk) {

		return tweetnacl__.crypto_box_curve25519xsalsa20poly1305_tweet(c, m, mlen, n, pk, sk);
		
	}

}
