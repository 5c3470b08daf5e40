package de.torsavan.sss;

import com.codahale.shamir.Scheme;
import java.security.SecureRandom;
import java.util.*;
import org.renjin.gcc.runtime.Ptr;

/**
 * Shamir shares of a 32-byte key over GF(256): a 33-byte keyshare is its x, then the shares at x.
 * Fewer than threshold of them give a wrong key.
 */
public class hazmat__ {

	public static void sss_create_keyshares(Ptr keyshares, Ptr key, byte threshold, byte count) {

		new Scheme(new SecureRandom(), count & 0xff, threshold & 0xff).split(key.getByteArray(0, 32)).forEach((x, share) -> {
			keyshares.setByte(33 * (x - 1), x.byteValue());
			keyshares.write(33 * (x - 1) + 1, share, 0, 32);
		});

	}

	public static void sss_combine_keyshares(Ptr key, Ptr keyshares, byte count) {

		Map<Integer, byte[]> parts = new HashMap<>();
		for (int i = 0; i < (count & 0xff); i++) {
			parts.put(keyshares.getByte(33 * i) & 0xff, keyshares.getByteArray(33 * i + 1, 32));
		}
		key.write(0, new Scheme(new SecureRandom(), 255, 2).join(parts), 0, 32);

	}

}
