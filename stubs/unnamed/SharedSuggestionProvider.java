// Stand-in for the host game's SharedSuggestionProvider: the command source of client-side parsing.
package unnamed;

public class SharedSuggestionProvider {
}
