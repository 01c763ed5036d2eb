/*
 * Checks how health, death, item use, the portal and confusion overlay, the underwater view and
 * sounds, the camera offset and the field of view respond to direct calls and to ticks. Tests
 * start from Example.createPlayer or from inWater, which fills the two blocks the player occupies
 * with water. They then advance with tick() and compare fields or getters with exact values or
 * values within a tolerance.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class HealthAndViewTest {
    static final DamageSource FALL = new DamageSource("fall");

    @Test
    void healthChangesOnlyThroughActuallyHurtAndHurtOrRespawn() throws Exception {
        ClientPlayer player = Example.createPlayer();
        // hurt returns false. After the heal, actuallyHurt of 4 leaves 16, and once abilities make
        // the player invulnerable a second actuallyHurt changes nothing.
        assertFalse(player.hurt(FALL, 5.0F));
        player.heal(5.0F);
        player.actuallyHurt(FALL, 4.0F);
        assertEquals(16.0F, player.getHealth());
        player.getAbilities().invulnerable = true;
        player.actuallyHurt(FALL, 4.0F);
        assertEquals(16.0F, player.getHealth());
        // Going from 16 to 20 leaves invulnerableTime at 0. Dropping to 14 records lastHurt 6 (20
        // − 14), invulnerableTime 20, and hurtTime and hurtDuration 10. Going back to 20 leaves
        // invulnerableTime at 10.
        player.hurtOrRespawn(20.0F);
        assertEquals(0, player.invulnerableTime);
        player.hurtOrRespawn(14.0F);
        assertEquals(List.of(6.0F, 20, 10, 10), List.of(player.lastHurt, player.invulnerableTime, player.hurtTime, player.hurtDuration));
        player.hurtOrRespawn(20.0F);
        assertEquals(20.0F, player.getHealth());
        assertEquals(10, player.invulnerableTime);
    }

    @Test
    void aDeadPlayerIsRemovedAfterTwentyTicksAndResetPositionRevivesIt() throws Exception {
        ClientPlayer player = Example.createPlayer();
        player.setHealth(0.0F);
        // Nineteen ticks at zero health leave the player in place; the removal reason KILLED is
        // expected on the twentieth.
        for (int tick = 1; tick < 20; tick++) {
            player.tick();
        }
        assertNull(player.removalReason);
        player.tick();
        assertEquals(Entity.RemovalReason.KILLED, player.removalReason);
        // Stone now fills the feet and head blocks at (0,0,0) and (0,1,0). resetPosition is
        // expected to lift the player to y 2, on top of them, and zero the x rotation, motion and
        // deathTime while restoring health to 20.
        player.level.setBlock(new BlockPos(0, 0, 0), BlockState.STONE);
        player.level.setBlock(new BlockPos(0, 1, 0), BlockState.STONE);
        player.setDeltaMovement(0.3, 0.3, 0.3);
        player.setXRot(30.0F);
        player.resetPosition();
        assertEquals(List.of(2.0, 0.0F, 20.0F, 0), List.of(player.getY(), player.getXRot(), player.getHealth(), player.deathTime));
        assertEquals(0.0, player.getDeltaMovement().lengthSqr());
        player.setPos(0.5, -70.0, 0.5);
        // From y -70 resetPosition is expected to leave the height unchanged.
        player.resetPosition();
        assertEquals(-70.0, player.getY());
    }

    @Test
    void itemUseStartsOnceAndFollowsTheServerFlags() throws Exception {
        ClientPlayer player = Example.createPlayer();
        // With both hands empty nothing starts, and the used hand reads MAIN_HAND.
        player.startUsingItem(InteractionHand.OFF_HAND);
        assertFalse(player.isUsingItem());
        assertEquals(InteractionHand.MAIN_HAND, player.getUsedItemHand());
        player.getInventory().items[0] = new ItemStack(Items.WRITABLE_BOOK, 1);
        player.getInventory().offhand = new ItemStack(Items.WRITABLE_BOOK, 1);
        // Use state follows the flags byte in entityData, not the call: 1 reads as using with
        // MAIN_HAND, 0 as not using, and 3 reports OFF_HAND. A second startUsingItem while using
        // leaves the hand at MAIN_HAND.
        player.entityData.set(AbstractClientPlayer.DATA_LIVING_ENTITY_FLAGS, (byte) 1);
        assertTrue(player.isUsingItem());
        player.startUsingItem(InteractionHand.OFF_HAND);
        assertEquals(InteractionHand.MAIN_HAND, player.getUsedItemHand());
        player.entityData.set(AbstractClientPlayer.DATA_LIVING_ENTITY_FLAGS, (byte) 0);
        assertFalse(player.isUsingItem());
        player.entityData.set(AbstractClientPlayer.DATA_LIVING_ENTITY_FLAGS, (byte) 3);
        assertEquals(InteractionHand.OFF_HAND, player.getUsedItemHand());
    }

    @Test
    void aPendingPortalClosesScreensAndRaisesTheOverlay() throws Exception {
        ClientPlayer player = Example.createPlayer();
        player.containerMenu = new AbstractContainerMenu(3);
        player.minecraft.setScreen(new AbstractContainerScreen());
        // Setting pendingPortalEffect before each of 81 ticks is expected to do three things. It
        // brings portalTime to exactly 1, closes the container screen by sending id 3, and plays
        // the portal trigger sound once.
        for (int tick = 0; tick < 81; tick++) {
            player.pendingPortalEffect = true;
            player.tick();
        }
        assertEquals(1.0F, player.portalTime);
        assertNull(player.minecraft.screen);
        assertTrue(player.connection.sent.contains(new ServerboundContainerClosePacket(3)));
        assertEquals(1, player.minecraft.getSoundManager().played.stream().filter(sound -> sound instanceof SimpleSoundInstance simple && simple.sound() == SoundEvents.PORTAL_TRIGGER).count());
        // One tick without the flag lowers portalTime by 0.05, from 1.0 to 0.95.
        player.tick();
        assertEquals(0.95F, player.portalTime, 1.0E-6F);
        Screen pause = new Screen() {
            @Override
            public boolean isPauseScreen() {
                return true;
            }
        };
        // A pause screen, a DeathScreen and a WinScreen each stay open despite a pending portal.
        for (Screen screen : List.of(pause, new DeathScreen(), new WinScreen())) {
            player.minecraft.setScreen(screen);
            player.pendingPortalEffect = true;
            player.tick();
            assertNotNull(player.minecraft.screen);
        }
    }

    @Test
    void longConfusionRaisesTheOverlaySlowlyAndRemovingItClearsIt() throws Exception {
        ClientPlayer player = Example.createPlayer();
        // A 61-tick confusion raises portalTime by about 0.006666667, that is 1/150, in one tick.
        // After the 60-tick effect is added, the next tick puts it back at exactly 0.
        player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 61, 0));
        player.tick();
        assertEquals(0.006666667F, player.portalTime, 1.0E-7F);
        player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 60, 0));
        player.tick();
        assertEquals(0.0F, player.portalTime);
        player.portalTime = 0.5F;
        // Removing confusion is expected to reset portalTime from 0.5 to 0 as well as drop the
        // effect.
        player.removeEffectNoUpdate(MobEffects.CONFUSION);
        assertEquals(0.0F, player.portalTime);
        assertFalse(player.hasEffect(MobEffects.CONFUSION));
    }

    /**
     * The water covers the feet block and the block above it, where the eye sits, at the starting
     * position.
     */
    static ClientPlayer inWater() throws Exception {
        ClientPlayer player = Example.createPlayer();
        player.level.setBlock(new BlockPos(0, 0, 0), BlockState.WATER);
        player.level.setBlock(new BlockPos(0, 1, 0), BlockState.WATER);
        return player;
    }

    @Test
    void theEyeEnteringAndLeavingWaterPlaysSoundsExceptForSpectators() throws Exception {
        ClientPlayer player = inWater();
        // The first tick with the eye in water plays the enter sound and starts one underwater
        // ambient instance. Removing the upper block moves the eye out, and the next tick plays
        // the exit sound.
        player.tick();
        player.level.blocks.remove(new BlockPos(0, 1, 0));
        player.tick();
        assertEquals(List.of(SoundEvents.AMBIENT_UNDERWATER_ENTER, SoundEvents.AMBIENT_UNDERWATER_EXIT), player.level.sounds.stream().map(SimpleSoundInstance::sound).toList());
        assertEquals(List.of(new UnderwaterAmbientSoundInstances.UnderwaterAmbientSoundInstance(player)), player.minecraft.getSoundManager().played);
        ClientPlayer spectator = inWater();
        // Only the player's own gameType field is set to spectator, and with it neither water
        // sound plays.
        spectator.gameType = GameType.SPECTATOR;
        spectator.tick();
        assertEquals(List.of(), spectator.level.sounds);
    }

    @Test
    void theUnderwaterViewFadesInOverSixHundredTicksAndDrainsOnLeaving() throws Exception {
        ClientPlayer player = inWater();
        // The view starts at 0, is expected near 0.3 at tick 50 and 0.6 at tick 100, and reaches
        // exactly 1 by tick 600.
        assertEquals(0.0F, player.getWaterVision());
        float[] expected = {0.3F, 0.6F};
        for (int tick = 1; tick <= 600; tick++) {
            player.tick();
            if (tick % 50 == 0 && tick <= 100) {
                assertEquals(expected[tick / 50 - 1], player.getWaterVision(), 1.0E-6F);
            }
        }
        assertEquals(1.0F, player.getWaterVision());
        player.level.blocks.remove(new BlockPos(0, 1, 0));
        // After the eye leaves the water, 55 ticks bring the view from 1 down to exactly 0.
        for (int tick = 0; tick < 55; tick++) {
            player.tick();
        }
        assertEquals(0.0F, player.getWaterVision());
        player.level.setBlock(new BlockPos(0, 1, 0), BlockState.WATER);
        // Right after the water returns, with no tick in between, getWaterVision is expected to
        // read 0.3.
        assertEquals(0.3F, player.getWaterVision(), 1.0E-6F);
    }

    @Test
    void shiftInWaterSwimsDown() throws Exception {
        ClientPlayer player = inWater();
        // One tick with shift held in water gives a y motion of exactly -0.04.
        player.minecraft.options.keyShift.setDown(true);
        player.tick();
        assertEquals(-0.04, player.getDeltaMovement().y, 1.0E-9);
    }

    @Test
    void ambientHandlersTickAndTheViewFollowsTheCamera() throws Exception {
        ClientPlayer player = Example.createPlayer();
        // Ten ticks are expected to bring getCurrentMood to 0.01.
        for (int tick = 0; tick < 10; tick++) {
            player.tick();
        }
        assertEquals(0.01F, player.getCurrentMood(), 1.0E-6F);
        player.setPos(0.0, 0.0, 0.0);
        player.setYRot(180.0F);
        // In first person at yaw 180 the offset is (0.39, 1.02, -0.3). In third person back it is
        // straight up by 1.62.
        assertVec(new Vec3(0.39, 1.02, -0.3), player.getFirstPersonOffset(0.0F));
        player.minecraft.options.cameraType = CameraType.THIRD_PERSON_BACK;
        assertVec(new Vec3(0.0, 1.62, 0.0), player.getFirstPersonOffset(0.0F));
        // With prevYRot 90 and yRot 180, getViewYRot(0.5) returns 180 while on foot. Once riding
        // it returns the midpoint, 90 + 0.5 × (180 − 90) = 135.
        player.prevYRot = 90.0F;
        assertEquals(180.0F, player.getViewYRot(0.5F));
        player.startRiding(new Boat(player.level), false);
        assertEquals(135.0F, player.getViewYRot(0.5F));
    }

    /**
     * Compares each component within 1.0E-6, so rounding in the offset arithmetic does not fail
     * the check.
     */
    static void assertVec(Vec3 expected, Vec3 actual) {
        assertEquals(expected.x, actual.x, 1.0E-6);
        assertEquals(expected.y, actual.y, 1.0E-6);
        assertEquals(expected.z, actual.z, 1.0E-6);
    }

    @Test
    void motionIsInViewOnlyWithinEightDegreesOfTheMovementInput() throws Exception {
        ClientPlayer player = Example.createPlayer();
        // With no key held, even straight ahead is out of view. With forward held, a direction 7
        // degrees off +z is in view and one 9 degrees off is not.
        player.tick();
        assertFalse(player.isInFieldOfView(new Vec3(0.0, 0.0, 1.0)));
        player.minecraft.options.keyUp.setDown(true);
        player.tick();
        assertTrue(player.isInFieldOfView(new Vec3(Math.tan(Math.toRadians(7.0)), 0.0, 1.0)));
        assertFalse(player.isInFieldOfView(new Vec3(Math.tan(Math.toRadians(9.0)), 0.0, 1.0)));
    }
}
