// Stand-in for the host game's InteractionHand.
package unnamed;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
