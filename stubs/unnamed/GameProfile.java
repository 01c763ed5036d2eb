// Stand-in for the host game's GameProfile: the local player's UUID and name.
package unnamed;

import java.util.UUID;

public record GameProfile(UUID id, String name) {
}
