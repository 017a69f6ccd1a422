package com.cyvolor;

/**
 * One step of a Cyvolor circuit: it rewrites the words of the CyvolorState it was built with.
 */
interface BlockTransform {

    void transform(byte[] input, byte[] output);
}
