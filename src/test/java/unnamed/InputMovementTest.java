/*
 * Checks how held keys become movement: starting and stopping a sprint, toggling flight, flying up
 * and down, elytra take-off, auto-jump, being pushed out of an overlapping block, and the slowdown
 * of the forward impulse. Each helper builds its own player with Example.createPlayer and lets a
 * Consumer change one condition. It then drives KeyMapping states over a few ticks and reduces the
 * outcome to a boolean, count or number. Each test compares that result for the plain case and for
 * every blocking case. Sprint and fall-flying results are read from the sent packets through
 * MovementReportsTest.actions.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

class InputMovementTest {
    static final ServerboundPlayerCommandPacket.Action START_SPRINTING = ServerboundPlayerCommandPacket.Action.START_SPRINTING;

    /**
     * Presses forward, releases it for one tick and presses again, then reports whether
     * START_SPRINTING was sent. The book in slot 0 gives the item-use case something to use, and
     * setup runs after it is placed.
     */
    static boolean doubleTapStartsSprint(Consumer<ClientPlayer> setup) throws Exception {
        ClientPlayer player = Example.createPlayer();
        player.getInventory().items[0] = new ItemStack(Items.WRITABLE_BOOK, 1);
        setup.accept(player);
        KeyMapping forward = player.minecraft.options.keyUp;
        forward.setDown(true);
        player.tick();
        forward.setDown(false);
        player.tick();
        forward.setDown(true);
        player.tick();
        return MovementReportsTest.actions(player.connection.sent).contains(START_SPRINTING);
    }

    @Test
    void twoForwardPressesStartASprintUnlessSomethingBlocksIt() throws Exception {
        // The plain double tap sprints. Blindness, using an item, holding shift or a food level of
        // 6 each prevent it.
        assertTrue(doubleTapStartsSprint(player -> { }));
        assertFalse(doubleTapStartsSprint(player -> player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 100, 0))));
        assertFalse(doubleTapStartsSprint(player -> player.startUsingItem(InteractionHand.MAIN_HAND)));
        assertFalse(doubleTapStartsSprint(player -> player.minecraft.options.keyShift.setDown(true)));
        assertFalse(doubleTapStartsSprint(player -> player.getFoodData().foodLevel = 6));
    }

    /**
     * Starts a sprint with forward and sprint held for one tick, then releases the sprint key so
     * that only the change can end it. Reports whether one more tick stopped the sprint.
     */
    static boolean sprintStops(Consumer<ClientPlayer> change) throws Exception {
        ClientPlayer player = Example.createPlayer();
        player.minecraft.options.keyUp.setDown(true);
        player.minecraft.options.keySprint.setDown(true);
        player.tick();
        assertTrue(player.isSprinting());
        player.minecraft.options.keySprint.setDown(false);
        change.accept(player);
        player.tick();
        return !player.isSprinting();
    }

    @Test
    void theSprintKeyStartsASprintThatStopsOnLostInputFoodOrAMajorCollision() throws Exception {
        // Releasing the sprint key alone keeps the sprint. Losing forward, food 6 or a horizontal
        // collision ends it, but a collision that is also marked minor does not.
        assertFalse(sprintStops(player -> { }));
        assertTrue(sprintStops(player -> player.minecraft.options.keyUp.setDown(false)));
        assertTrue(sprintStops(player -> player.getFoodData().foodLevel = 6));
        assertTrue(sprintStops(player -> player.horizontalCollision = true));
        assertFalse(sprintStops(player -> player.horizontalCollision = player.minorHorizontalCollision = true));
    }

    /**
     * Airborne and allowed to fly, so a double jump press can toggle flight.
     */
    static ClientPlayer flyer() throws Exception {
        ClientPlayer player = Example.createPlayer();
        player.getAbilities().mayfly = true;
        player.onGround = false;
        return player;
    }

    /**
     * The next press starts releasedTicks + 1 ticks after this one, counting the held tick.
     */
    static void press(ClientPlayer player, KeyMapping key, int releasedTicks) {
        key.setDown(true);
        player.tick();
        key.setDown(false);
        for (int tick = 0; tick < releasedTicks; tick++) {
            player.tick();
        }
    }

    @Test
    void twoJumpPressesWithinSevenTicksToggleFlight() throws Exception {
        ClientPlayer player = flyer();
        KeyMapping jump = player.minecraft.options.keyJump;
        // The first press alone does nothing, and a second press two ticks later turns flight on.
        // Another pair turns it off, with one abilities packet for each change.
        press(player, jump, 1);
        assertFalse(player.getAbilities().flying);
        press(player, jump, 1);
        assertTrue(player.getAbilities().flying);
        press(player, jump, 1);
        press(player, jump, 1);
        assertFalse(player.getAbilities().flying);
        assertEquals(List.of(new ServerboundPlayerAbilitiesPacket(true), new ServerboundPlayerAbilitiesPacket(false)),
                player.connection.sent.stream().filter(ServerboundPlayerAbilitiesPacket.class::isInstance).toList());
        // Six release ticks put the next press seven ticks after this one, which is expected not
        // to toggle flight.
        press(player, jump, 6);
        press(player, jump, 1);
        assertFalse(player.getAbilities().flying);
    }

    @Test
    void spectatorsAlwaysFlyAndFlightEndsOnTheGroundOtherwise() throws Exception {
        ClientPlayer player = flyer();
        // Here the client's gameMode is changed. In spectator mode flight turns on even on the
        // ground; back in survival, standing on the ground ends it.
        player.minecraft.gameMode.gameType = GameType.SPECTATOR;
        player.onGround = true;
        player.tick();
        assertTrue(player.getAbilities().flying);
        player.minecraft.gameMode.gameType = GameType.SURVIVAL;
        player.tick();
        assertFalse(player.getAbilities().flying);
        assertEquals(List.of(new ServerboundPlayerAbilitiesPacket(true), new ServerboundPlayerAbilitiesPacket(false)),
                player.connection.sent.stream().filter(ServerboundPlayerAbilitiesPacket.class::isInstance).toList());
    }

    @Test
    void whileFlyingJumpRisesAndShiftSinks() throws Exception {
        ClientPlayer player = Example.createPlayer();
        player.onGround = false;
        player.getAbilities().flying = true;
        // Jump while flying gives a y motion of 0.15. With jump released and shift held, the next
        // tick brings it back to 0.
        player.minecraft.options.keyJump.setDown(true);
        player.tick();
        assertEquals(0.15, player.getDeltaMovement().y, 1.0E-6);
        player.minecraft.options.keyJump.setDown(false);
        player.minecraft.options.keyShift.setDown(true);
        player.tick();
        assertEquals(0.0, player.getDeltaMovement().y, 1.0E-6);
    }

    /**
     * Holds jump for two ticks and counts START_FALL_FLYING actions. It also requires one elytra
     * sound per packet, so the sound and the packet must come together.
     */
    static long elytraTakeOffs(boolean onGround, ItemStack chest) throws Exception {
        ClientPlayer player = Example.createPlayer();
        player.onGround = onGround;
        player.getInventory().armor.put(EquipmentSlot.CHEST, chest);
        player.minecraft.options.keyJump.setDown(true);
        player.tick();
        player.tick();
        long sounds = player.minecraft.getSoundManager().played.stream().filter(ElytraOnPlayerSoundInstance.class::isInstance).count();
        long packets = MovementReportsTest.actions(player.connection.sent).stream().filter(ServerboundPlayerCommandPacket.Action.START_FALL_FLYING::equals).count();
        assertEquals(packets, sounds);
        return packets;
    }

    @Test
    void aJumpInTheAirWithAWorkingElytraStartsFallFlyingOnce() throws Exception {
        // Only the airborne case with an intact elytra takes off, and only once across the two
        // held ticks. Standing on the ground, an empty chest slot or a stack with damage 431 give
        // none.
        assertEquals(1, elytraTakeOffs(false, new ItemStack(Items.ELYTRA, 1)));
        assertEquals(0, elytraTakeOffs(true, new ItemStack(Items.ELYTRA, 1)));
        assertEquals(0, elytraTakeOffs(false, ItemStack.EMPTY));
        ItemStack wornOut = new ItemStack(Items.ELYTRA, 1);
        wornOut.damage = 431;
        assertEquals(0, elytraTakeOffs(false, wornOut));
    }

    /**
     * A stone at z 3 lies ahead along +z of the player at z 0.5, and setup may change it. One idle
     * tick runs, then one tick walking, then the next tick with keys up reports jumping.
     */
    static boolean autoJumps(Consumer<ClientPlayer> setup, boolean backwards) throws Exception {
        ClientPlayer player = Example.createPlayer();
        player.level.setBlock(new BlockPos(0, 0, 3), BlockState.STONE);
        setup.accept(player);
        player.tick();
        KeyMapping walk = backwards ? player.minecraft.options.keyDown : player.minecraft.options.keyUp;
        walk.setDown(true);
        player.tick();
        walk.setDown(false);
        player.tick();
        return player.jumping;
    }

    @Test
    void walkingIntoAOneBlockStepJumpsOnTheNextTick() throws Exception {
        // A full block is jumped. A half-height block, a second stone above it, walking backwards
        // into it while facing away, sneaking, riding or auto-jump switched off each prevent the
        // jump.
        assertTrue(autoJumps(player -> { }, false));
        BlockState halfBlock = new BlockState(new VoxelShape(List.of(new AABB(0.0, 0.0, 0.0, 1.0, 0.5, 1.0))), false);
        assertFalse(autoJumps(player -> player.level.setBlock(new BlockPos(0, 0, 3), halfBlock), false));
        assertFalse(autoJumps(player -> player.level.setBlock(new BlockPos(0, 1, 3), BlockState.STONE), false));
        assertFalse(autoJumps(player -> player.setYRot(180.0F), true));
        assertFalse(autoJumps(player -> player.minecraft.options.keyShift.setDown(true), false));
        assertFalse(autoJumps(player -> player.startRiding(new Boat(player.level), false), false));
        assertFalse(autoJumps(player -> player.minecraft.options.autoJump().set(false), false));
    }

    /**
     * The stone at the origin overlaps the player placed at this x with z 0.5. Stone on the given
     * sides closes those ways out, and the motion after one tick is returned.
     */
    static Vec3 pushedFrom(double x, Direction... blockedSides) throws Exception {
        ClientPlayer player = Example.createPlayer();
        player.level.setBlock(BlockPos.ZERO, BlockState.STONE);
        for (Direction side : blockedSides) {
            player.level.setBlock(BlockPos.ZERO.relative(side), BlockState.STONE);
        }
        player.setPos(x, 0.0, 0.5);
        player.tick();
        return player.getDeltaMovement();
    }

    @Test
    void aPlayerOverlappingABlockIsPushedTowardTheNearestFreeSide() throws Exception {
        // At x 1.2 the player is past the block's east edge at x 1, so it is pushed +0.1 in x. At
        // -0.2 the push is -0.1. Walled in on all four sides, neither x nor z motion is given.
        assertEquals(0.1, pushedFrom(1.2).x, 1.0E-9);
        assertEquals(-0.1, pushedFrom(-0.2).x, 1.0E-9);
        Vec3 stuck = pushedFrom(0.5, Direction.WEST, Direction.EAST, Direction.NORTH, Direction.SOUTH);
        assertEquals(0.0, stuck.x);
        assertEquals(0.0, stuck.z);
    }

    /**
     * Holds forward for two ticks after setup and returns the impulse the second tick leaves.
     */
    static float forwardImpulse(Consumer<ClientPlayer> setup) throws Exception {
        ClientPlayer player = Example.createPlayer();
        setup.accept(player);
        player.minecraft.options.keyUp.setDown(true);
        player.tick();
        player.tick();
        return player.input.forwardImpulse;
    }

    @Test
    void itemUseAndSneakingSlowTheImpulses() throws Exception {
        // Plain walking gives 1.0, using an item 0.2 and sneaking 0.3.
        assertEquals(1.0F, forwardImpulse(player -> { }));
        assertEquals(0.2F, forwardImpulse(player -> {
            player.getInventory().items[0] = new ItemStack(Items.WRITABLE_BOOK, 1);
            player.startUsingItem(InteractionHand.MAIN_HAND);
        }), 1.0E-6F);
        assertEquals(0.3F, forwardImpulse(player -> player.minecraft.options.keyShift.setDown(true)), 1.0E-6F);
        ItemStack leggings = new ItemStack(new Item("leggings", 0), 1);
        leggings.sneakSpeedLevel = 3;
        // Sneaking in leggings with sneakSpeedLevel 3 is expected to give 0.75. The same stack at
        // level 6 gives 1.0, the plain walking impulse, and no more.
        assertEquals(0.75F, forwardImpulse(player -> {
            player.getInventory().armor.put(EquipmentSlot.LEGS, leggings);
            player.minecraft.options.keyShift.setDown(true);
        }), 1.0E-6F);
        leggings.sneakSpeedLevel = 6;
        assertEquals(1.0F, forwardImpulse(player -> {
            player.getInventory().armor.put(EquipmentSlot.LEGS, leggings);
            player.minecraft.options.keyShift.setDown(true);
        }), 1.0E-6F);
    }
}
