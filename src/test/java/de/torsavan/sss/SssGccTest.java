/*
 * Runs each crypto call and the share functions through round trips, checking that 0 comes back
 * and the input is recovered, and that a length one byte short gives -1.
 */
package de.torsavan.sss;

import static de.torsavan.sss.SssGcc.*;
import static org.junit.Assert.*;

import java.util.HexFormat;
import org.junit.Test;
import org.renjin.gcc.runtime.Ptr;

public class SssGccTest {

	/**
	 * JUnit builds a new instance for each test, so every test gets fresh buffers; m has 130 bytes
	 * so the sha512 test's 130-byte input fits.
	 */
	Ptr k = new Ptr(32), n = new Ptr(32), m = new Ptr(130), c = new Ptr(64), s = new Ptr(64);

	{
		randombytes(k, 32);
		randombytes(s, 64);
	}

	static Ptr ptr(byte[] bytes) {

		Ptr p = new Ptr(bytes.length);
		p.write(0, bytes, 0, bytes.length);
		return p;

	}

	static byte[] bytes(Ptr p) {

		// Reads the whole block, so it returns as many bytes as the Ptr was allocated with.
		return p.getByteArray(0, (int) p.size());

	}

	@Test
	public void secretbox() {

		crypto_secretbox_xsalsa20poly1305_tweet(c, m, 40, n, k);
		assertEquals(0, crypto_secretbox_xsalsa20poly1305_tweet_open(m, c, 40, n, k));
		// 39 bytes cut the authenticated data, so the tag no longer matches.
		assertEquals(-1, crypto_secretbox_xsalsa20poly1305_tweet_open(m, c, 39, n, k));

	}

	@Test
	public void scalarmultAndBox() {

		Ptr pa = new Ptr(32), sa = new Ptr(32), pb = new Ptr(32), sb = new Ptr(32);
		crypto_box_curve25519xsalsa20poly1305_tweet_keypair(pa, sa);
		crypto_box_curve25519xsalsa20poly1305_tweet_keypair(pb, sb);
		crypto_scalarmult_curve25519_tweet_base(k, sb);
		// Both parties must reach the same point: s is sa times sb's public key, and k is sb times
		// pa.
		crypto_scalarmult_curve25519_tweet(s, sa, k);
		crypto_scalarmult_curve25519_tweet(k, sb, pa);
		assertArrayEquals(bytes(k), s.getByteArray(0, 32));
		crypto_box_curve25519xsalsa20poly1305_tweet(c, m, 40, n, pb, sa);
		// The key precomputed from pa and sb equals the one from pb and sa, so it opens the box
		// made with pb and sa.
		crypto_box_curve25519xsalsa20poly1305_tweet_beforenm(k, pa, sb);
		assertEquals(0, crypto_box_curve25519xsalsa20poly1305_tweet_open_afternm(m, c, 40, n, k));
		crypto_box_curve25519xsalsa20poly1305_tweet_afternm(c, m, 40, n, k);
		assertEquals(0, crypto_box_curve25519xsalsa20poly1305_tweet_open(m, c, 40, n, pb, sa));

	}

	@Test
	public void signature() {

		crypto_sign_ed25519_tweet_keypair(k, s);
		crypto_sign_ed25519_tweet(m, n, c, 10, s);
		// The signed message is 74 bytes: a 64-byte signature plus 10 bytes of message, with n
		// taking the output length.
		assertEquals(0, crypto_sign_ed25519_tweet_open(c, n, m, 74, k));
		assertEquals(-1, crypto_sign_ed25519_tweet_open(c, n, m, 73, k));

	}

	@Test
	public void sha512() {

		Ptr x = ptr(HexFormat.of().parseHex("6a09e667f3bcc908bb67ae8584caa73b3c6ef372fe94f82ba54ff53a5f1d36f1"
				+ "510e527fade682d19b05688c2b3e6c1f1f83d9abfb41bd6b5be0cd19137e2179"));
		crypto_hash_sha512_tweet(s, m, 3);
		// Pads the 3-byte message by hand: 0x80 after it and the bit length 3 × 8 = 24 in byte
		// 127, so bytes 0 to 127 form one final block.
		m.setByte(3, (byte) 0x80);
		m.setByte(127, (byte) 24);
		// With n = 130, one block of 128 bytes is compressed and 130 % 128 = 2 is returned.
		assertEquals(2, crypto_hashblocks_sha512_tweet(x, m, 130));
		assertArrayEquals(bytes(s), bytes(x));

	}

	@Test
	public void onetimeauth() {

		crypto_onetimeauth_poly1305_tweet(c, m, 20, k);
		assertEquals(0, crypto_onetimeauth_poly1305_tweet_verify(c, m, 20, k));
		assertEquals(-1, crypto_onetimeauth_poly1305_tweet_verify(c, m, 19, k));

	}

	@Test
	public void streamsAndCores() {

		Ptr subkey = new Ptr(32), sigma = ptr("expand 32-byte k".getBytes());
		crypto_core_hsalsa20_tweet(subkey, n, k, sigma);
		crypto_core_salsa20_tweet(m, n, subkey, sigma);
		crypto_stream_salsa20_tweet(c, 64, n, subkey);
		crypto_stream_xsalsa20_tweet(s, 64, n, k);
		// These equalities rely on n being zero, so the salsa20 nonce, the last 8 bytes of the
		// xsalsa20 nonce and the core's 16-byte input all agree.
		assertArrayEquals(m.getByteArray(0, 64), bytes(c));
		assertArrayEquals(bytes(c), bytes(s));
		crypto_stream_salsa20_tweet_xor(c, s, 64, n, subkey);
		// The same keystream is XORed in twice, which turns c back into s.
		crypto_stream_xsalsa20_tweet_xor(c, c, 64, n, k);
		assertArrayEquals(bytes(s), bytes(c));

	}

	@Test
	public void verify() {

		// n and m are both unwritten here, so their first 16 bytes match.
		assertEquals(0, crypto_verify_16_tweet(n, m));
		assertEquals(-1, crypto_verify_32_tweet(k, n));

	}

	@Test
	public void randomBytes() {

		assertEquals(0, randombytes(c, 64));
		// A random 8-byte word is zero only with chance 2^-64.
		assertNotEquals(0, c.getLong(56));

	}

	@Test
	public void dataShares() {

		// 565 = 5 × 113 bytes hold five shares.
		Ptr shares = new Ptr(565);
		sss_create_shares(shares, s, (byte) 3, (byte) 5);
		// The first two shares are below the threshold of 3, so the key comes out wrong and the
		// box fails to open.
		assertEquals(-1, sss_combine_shares(c, shares, (byte) 2));
		// Offset 226 = 2 × 113 and 339 = 3 × 113 select the last three shares.
		assertEquals(0, sss_combine_shares(c, ptr(shares.getByteArray(226, 339)), (byte) 3));
		assertArrayEquals(bytes(s), bytes(c));

	}

	@Test
	public void keyShares() {

		Ptr keyshares = new Ptr(132);
		sss_create_keyshares(keyshares, k, (byte) 2, (byte) 4);
		// 132 = 4 × 33 bytes hold four keyshares, and bytes 33 to 98 are the second and third of
		// them.
		sss_combine_keyshares(n, ptr(keyshares.getByteArray(33, 66)), (byte) 2);
		assertArrayEquals(bytes(k), bytes(n));

	}

}
