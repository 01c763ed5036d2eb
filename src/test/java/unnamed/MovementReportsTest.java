/*
 * Drives a ClientPlayer made by Example one tick at a time and checks which packets each tick
 * writes to its connection, plus the sounds, vehicle state and jump charge that riding produces.
 * tickAndTake clears the connection's recorded list, runs one tick and copies what that tick
 * added, so each assertion sees exactly one tick's packets in send order. Input comes from key
 * states on the options and from direct setters for position, rotation and onGround. The riding
 * tests use Boat, AbstractMinecart and JumpingMount.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class MovementReportsTest {
    static List<Packet> tickAndTake(ClientPlayer player) {
        // Clearing first drops packets from setup or earlier ticks, so the result holds only this
        // tick's output.
        player.connection.sent.clear();
        player.tick();
        // The copy is needed because sent is the live list that the next call clears.
        return List.copyOf(player.connection.sent);
    }

    static List<ServerboundPlayerCommandPacket.Action> actions(List<Packet> packets) {
        // Keeps only command packets, in order, so movement packets sent in the same tick don't
        // affect these comparisons.
        return packets.stream().filter(ServerboundPlayerCommandPacket.class::isInstance)
                .map(packet -> ((ServerboundPlayerCommandPacket) packet).action()).toList();
    }

    @Test
    void tickSendsNothingUntilTheChunkColumnIsLoadedThenThePosition() throws Exception {
        ClientPlayer player = Example.createPlayer();
        player.setPos(100.5, 0.0, 100.5);
        // The column is not yet loaded, so the tick is expected to send nothing, not even a
        // position.
        assertEquals(List.of(), tickAndTake(player));
        // ClientLevel.setBlock marks the block's column as loaded, so the next tick is expected to
        // report the position.
        player.level.setBlock(new BlockPos(100, -1, 100), BlockState.STONE);
        assertEquals(List.of(new ServerboundMovePlayerPacket.Pos(100.5, 0.0, 100.5, true)), tickAndTake(player));
    }

    @Test
    void sprintAndShiftChangesSendOneCommandEach() throws Exception {
        ClientPlayer player = Example.createPlayer();
        player.minecraft.options.keyUp.setDown(true);
        player.minecraft.options.keySprint.setDown(true);
        assertEquals(List.of(ServerboundPlayerCommandPacket.Action.START_SPRINTING), actions(tickAndTake(player)));
        // The keys are still held with nothing changed, so no command is repeated.
        assertEquals(List.of(), actions(tickAndTake(player)));
        player.minecraft.options.keyUp.setDown(false);
        player.minecraft.options.keyShift.setDown(true);
        // Both changes land in one tick, and the stop-sprint command is expected before the shift
        // press.
        assertEquals(List.of(ServerboundPlayerCommandPacket.Action.STOP_SPRINTING, ServerboundPlayerCommandPacket.Action.PRESS_SHIFT_KEY), actions(tickAndTake(player)));
        player.minecraft.options.keyShift.setDown(false);
        assertEquals(List.of(ServerboundPlayerCommandPacket.Action.RELEASE_SHIFT_KEY), actions(tickAndTake(player)));
    }

    @Test
    void movementPacketsFollowWhatChanged() throws Exception {
        ClientPlayer player = Example.createPlayer();
        // Discards the first tick's report so the checks below start from a settled state.
        tickAndTake(player);
        player.setPos(1.5, 0.0, 0.5);
        assertEquals(List.of(new ServerboundMovePlayerPacket.Pos(1.5, 0.0, 0.5, true)), tickAndTake(player));
        player.setYRot(90.0F);
        // With the position unchanged, only the rotation goes out.
        assertEquals(List.of(new ServerboundMovePlayerPacket.Rot(90.0F, 0.0F, true)), tickAndTake(player));
        player.setPos(2.5, 0.0, 0.5);
        player.setXRot(10.0F);
        // Position and rotation both changed in this tick, so they travel in one combined packet.
        assertEquals(List.of(new ServerboundMovePlayerPacket.PosRot(2.5, 0.0, 0.5, 90.0F, 10.0F, true)), tickAndTake(player));
        player.onGround = false;
        // Only the ground flag changed, so a status-only packet is sent.
        assertEquals(List.of(new ServerboundMovePlayerPacket.StatusOnly(false)), tickAndTake(player));
        // Counting from the StatusOnly tick as tick 1, ticks 2 to 19 (18 ticks) send nothing.
        for (int tick = 2; tick < 20; tick++) {
            assertEquals(List.of(), tickAndTake(player));
        }
        // On tick 20 the unchanged position is sent again, now carrying onGround false.
        assertEquals(List.of(new ServerboundMovePlayerPacket.Pos(2.5, 0.0, 0.5, false)), tickAndTake(player));
    }

    @Test
    void noMovementIsSentWhileTheCameraIsElsewhereAndAutoJumpIsReread() throws Exception {
        ClientPlayer player = Example.createPlayer();
        // While the camera entity is a different entity, no movement packet is expected.
        player.minecraft.cameraEntity = new Boat(player.level);
        assertEquals(List.of(), tickAndTake(player));
        player.minecraft.cameraEntity = player;
        player.minecraft.options.autoJump().set(false);
        // Once the camera is back on the player, exactly one packet is expected, and the same tick
        // picks up the changed auto-jump option.
        assertEquals(1, tickAndTake(player).size());
        assertFalse(player.isAutoJump());
    }

    @Test
    void ridingAMinecartPlaysTwoSoundsAndEachTickReportsTheRide() throws Exception {
        ClientPlayer player = Example.createPlayer();
        AbstractMinecart minecart = new AbstractMinecart(player.level);
        // A player can't ride itself.
        assertFalse(player.startRiding(player, false));
        assertTrue(player.startRiding(minecart, false));
        // A second mount is refused while the player is still riding the first.
        assertFalse(player.startRiding(new AbstractMinecart(player.level), false));
        // Mounting is expected to queue two minecart sound instances, the first with true and the
        // second with false.
        assertEquals(List.of(new RidingMinecartSoundInstance(player, minecart, true), new RidingMinecartSoundInstance(player, minecart, false)),
                player.minecraft.getSoundManager().played);
        player.minecraft.options.keyUp.setDown(true);
        // With keyUp held, forward input arrives as 1.0 in the input packet, and the list must
        // match in this exact order.
        assertEquals(List.of(new ServerboundMovePlayerPacket.Rot(0.0F, 0.0F, true), new ServerboundPlayerInputPacket(0.0F, 1.0F, false, false),
                new ServerboundMoveVehiclePacket(minecart)), tickAndTake(player));
    }

    @Test
    void aVehicleFirstRiddenByAnotherEntityIsNotMovedFromHere() throws Exception {
        ClientPlayer player = Example.createPlayer();
        AbstractMinecart minecart = new AbstractMinecart(player.level);
        // The boat boards first, so the player is not the first passenger of the minecart.
        new Boat(player.level).startRiding(minecart, false);
        player.startRiding(minecart, false);
        List<Packet> sent = tickAndTake(player);
        // Only two packets are expected and the second is the input packet, so no vehicle move
        // packet is sent.
        assertEquals(2, sent.size());
        assertInstanceOf(ServerboundPlayerInputPacket.class, sent.get(1));
    }

    @Test
    void boatSteeringTakesTheDirectionKeysAndBusiesTheHands() throws Exception {
        ClientPlayer player = Example.createPlayer();
        Boat boat = new Boat(player.level);
        player.startRiding(boat, false);
        player.minecraft.options.keyLeft.setDown(true);
        // Two ticks are run before the boat's input is checked.
        player.tick();
        player.tick();
        assertTrue(boat.left && !boat.right && !boat.up && !boat.down);
        assertTrue(player.isHandsBusy());
        // Leaving the vehicle is expected to free the hands.
        player.removeVehicle();
        assertFalse(player.isHandsBusy());
    }

    @Test
    void ridingJumpChargesWhileHeldAndIsSentOnRelease() throws Exception {
        ClientPlayer player = Example.createPlayer();
        JumpingMount mount = new JumpingMount(player.level);
        player.startRiding(mount, false);
        player.minecraft.options.keyJump.setDown(true);
        player.tick();
        player.tick();
        // After two ticks with jump held, the charge is 0.1.
        assertEquals(0.1F, player.getJumpRidingScale(), 1.0E-6F);
        // Nine more ticks, eleven in all, bring the charge to 1.0, and a twelfth tick drops it to
        // 0.9.
        for (int tick = 2; tick <= 10; tick++) {
            player.tick();
        }
        assertEquals(1.0F, player.getJumpRidingScale(), 1.0E-6F);
        player.tick();
        assertEquals(0.9F, player.getJumpRidingScale(), 1.0E-6F);
        player.minecraft.options.keyJump.setDown(false);
        player.tick();
        // The 0.9 charge held at release is expected to arrive as 90, both on the mount and in the
        // START_RIDING_JUMP packet.
        assertEquals(90, mount.jumpPower);
        assertTrue(player.connection.sent.contains(new ServerboundPlayerCommandPacket(ServerboundPlayerCommandPacket.Action.START_RIDING_JUMP, 90)));
    }

    @Test
    void aMountThatCannotJumpKeepsTheChargeAtZero() throws Exception {
        ClientPlayer player = Example.createPlayer();
        JumpingMount mount = new JumpingMount(player.level);
        // With jumping disabled, five ticks of holding jump leave the charge at exactly zero.
        mount.jumpable = false;
        player.startRiding(mount, false);
        player.minecraft.options.keyJump.setDown(true);
        for (int tick = 0; tick < 5; tick++) {
            player.tick();
        }
        assertEquals(0.0F, player.getJumpRidingScale());
    }
}
