package unnamed;

/**
 * One step over a shared {@link CipherState}; the byte arrays are part of the signature only.
 */
public interface BlockTransform {
    void processBlock(byte[] in, byte[] out);
}
