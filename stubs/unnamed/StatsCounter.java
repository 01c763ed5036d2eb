// Stand-in for the host game's StatsCounter.
package unnamed;

public class StatsCounter {
}
