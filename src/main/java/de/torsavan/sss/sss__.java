package de.torsavan.sss;

import org.renjin.gcc.runtime.Ptr;

/**
 * Shares of 64 bytes of data boxed under a random key: a 113-byte share is a keyshare of the key,
 * then the box's tag and ciphertext. Combining gives -1 where the box won't open.
 */
public class sss__ {

	public static void sss_create_shares(Ptr shares, Ptr data, byte threshold, byte count) {

		Ptr key = new Ptr(32), box = new Ptr(96), keyshares = new Ptr(33 * (count & 0xff));
		randombytes__.randombytes(key, 32);
		box.write(32, data.getByteArray(0, 64), 0, 64);
		tweetnacl__.crypto_secretbox_xsalsa20poly1305_tweet(box, box, 96, new Ptr(24), key);
		hazmat__.sss_create_keyshares(keyshares, key, threshold, count);
		for (int i = 0; i < (count & 0xff); i++) {
			shares.write(113 * i, keyshares.getByteArray(33 * i, 33), 0, 33);
			shares.write(113 * i + 33, box.getByteArray(16, 80), 0, 80);
		}

	}

	public static int sss_combine_shares(Ptr out, Ptr shares, byte count) {

		Ptr key = new Ptr(32), box = new Ptr(96), keyshares = new Ptr(33 * (count & 0xff));
		for (int i = 0; i < (count & 0xff); i++) {
			keyshares.write(33 * i, shares.getByteArray(113 * i, 33), 0, 33);
		}
		hazmat__.sss_combine_keyshares(key, keyshares, count);
		box.write(16, shares.getByteArray(33, 80), 0, 80);
		if (tweetnacl__.crypto_secretbox_xsalsa20poly1305_tweet_open(box, box, 96, new Ptr(24), key) != 0) {
			return -1;
		}
		out.write(0, box.getByteArray(32, 64), 0, 64);
		return 0;

	}

}
