// Stand-in for the host game's SignEditScreen: keeps the sign and the text-filtering setting.
package unnamed;

public class SignEditScreen extends Screen {
    public final SignBlockEntity sign;
    public final boolean filtered;

    public SignEditScreen(SignBlockEntity sign, boolean filtered) {
        this.sign = sign;
        this.filtered = filtered;
    }
}
