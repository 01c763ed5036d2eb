// Stand-in for the host game's BiomeManager, handed to the biome ambience handler.
package unnamed;

public class BiomeManager {
}
