// Stand-in for the host game's ProfileKeys (sign-in service): the profile's key pair, if it has one.
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.Signature;
import java.util.Optional;

import javax.annotation.Nullable;

/**
 * The keys come from the constructor, not from the sign-in service the game's client fetches them
 * from.
 */
public class ProfileKeys {
    @Nullable
    private final KeyPair keyPair;

    public ProfileKeys(@Nullable KeyPair keyPair) {
        this.keyPair = keyPair;
    }

    public Optional<ProfilePublicKey> getPublicKey() {
        return Optional.ofNullable(keyPair).map(keys -> new ProfilePublicKey(keys.getPublic()));
    }

    @Nullable
    public Signer getSigner() {
        if (keyPair == null) {
            return null;
        }
        return data -> {
            try {
                Signature signature = Signature.getInstance("SHA256withRSA");
                signature.initSign(keyPair.getPrivate());
                signature.update(data);
                return signature.sign();
            } catch (GeneralSecurityException exception) {
                throw new IllegalStateException("Failed to sign message", exception);
            }
        };
    }
}
