// Stand-in for the host game's ClientRecipeBook: the recipes it highlights.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class ClientRecipeBook {
    public final Set<Recipe<?>> highlights = new HashSet<>();

    public boolean willHighlight(Recipe<?> recipe) {
        return highlights.contains(recipe);
    }

    public void removeHighlight(Recipe<?> recipe) {
        highlights.remove(recipe);
    }
}
