// Stand-in for the host game's ProfilePublicKey.
package unnamed;

import java.security.PublicKey;

public record ProfilePublicKey(PublicKey key) {
}
