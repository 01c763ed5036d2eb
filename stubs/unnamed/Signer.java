// Stand-in for the host game's Signer: signs bytes with the profile's private key.
package unnamed;

public interface Signer {
    byte[] sign(byte[] data);
}
