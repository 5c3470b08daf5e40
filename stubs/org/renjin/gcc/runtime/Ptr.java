package org.renjin.gcc.runtime;

import com.sun.jna.Memory;

/**
 * Stand-in for Renjin's gcc-runtime Ptr: a C pointer to a zeroed block of JNA native memory.
 */
public class Ptr extends Memory {

	public Ptr(long size) {

		super(size);
		clear();

	}

}
