// Stand-in for the host game's Component: a literal text.
package unnamed;

public record Component(String text) {
    public static Component literal(String text) {
        return new Component(text);
    }

    public String getString() {
        return text;
    }
}
