package de.torsavan.sss;

import java.security.SecureRandom;
import org.renjin.gcc.runtime.Ptr;

/**
 * Stand-in for the translated randombytes, on SecureRandom.
 */
public class randombytes__ {

	public static int randombytes(Ptr buf, int len) {

		byte[] bytes = new byte[len];
		new SecureRandom().nextBytes(bytes);
		buf.write(0, bytes, 0, len);
		return 0;

	}

}
