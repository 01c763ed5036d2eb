/*
 * Checks one-off player actions against what they leave behind: packets in connection.sent, the
 * client's open screen, overlay and chat text in the GUI, and queued particles and sounds. Each
 * test builds a fresh player with Example.createPlayer and calls ClientPlayer methods directly. It
 * then compares the results with exact expected values, so the order of the calls is also the
 * order of each expected packet list.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ActionsTest {
    @Test
    void droppingTakesOneOrTheWholeStackAndAlwaysSendsThePacket() throws Exception {
        ClientPlayer player = Example.createPlayer();
        ItemStack stack = new ItemStack(Items.WRITABLE_BOOK, 5);
        // The stack goes into slot 0, the slot getSelected reads here, since nothing changes the
        // selected slot.
        player.getInventory().items[0] = stack;
        // Dropping one takes the count from 5 to 4, and dropping all empties the slot. A third
        // drop on the empty hand returns false yet still sends DROP_ITEM, the third packet
        // expected below.
        assertTrue(player.dropItem(false));
        assertEquals(4, stack.count);
        assertTrue(player.dropItem(true));
        assertTrue(player.getInventory().getSelected().isEmpty());
        assertFalse(player.dropItem(false));
        // Every drop packet carries BlockPos.ZERO and Direction.DOWN rather than the player's
        // position.
        assertEquals(List.of(new ServerboundPlayerActionPacket(ServerboundPlayerActionPacket.Action.DROP_ITEM, BlockPos.ZERO, Direction.DOWN),
                new ServerboundPlayerActionPacket(ServerboundPlayerActionPacket.Action.DROP_ALL_ITEMS, BlockPos.ZERO, Direction.DOWN),
                new ServerboundPlayerActionPacket(ServerboundPlayerActionPacket.Action.DROP_ITEM, BlockPos.ZERO, Direction.DOWN)), player.connection.sent);
    }

    @Test
    void actionsAreReportedToTheServer() throws Exception {
        ClientPlayer player = Example.createPlayer();
        player.swing(InteractionHand.OFF_HAND);
        player.respawn();
        player.openInventory();
        player.containerMenu = new AbstractContainerMenu(7);
        player.minecraft.setScreen(new AbstractContainerScreen());
        // closeContainer is expected to send the id of the menu open at that moment, 7, and clear
        // the screen. The earlier openInventory sends OPEN_INVENTORY with 0.
        player.closeContainer();
        player.getAbilities().flying = true;
        // onUpdateAbilities sends the flying flag as it stands at call time, here true.
        player.onUpdateAbilities();
        assertSame(InteractionHand.OFF_HAND, player.swingingArm);
        assertNull(player.minecraft.screen);
        assertEquals(List.of(new ServerboundSwingPacket(InteractionHand.OFF_HAND),
                new ServerboundClientCommandPacket(ServerboundClientCommandPacket.Action.PERFORM_RESPAWN),
                new ServerboundPlayerCommandPacket(ServerboundPlayerCommandPacket.Action.OPEN_INVENTORY, 0),
                new ServerboundContainerClosePacket(7), new ServerboundPlayerAbilitiesPacket(true)), player.connection.sent);
    }

    @Test
    void aHighlightedRecipeIsReportedSeenOnce() throws Exception {
        ClientPlayer player = Example.createPlayer();
        Recipe<?> recipe = new Recipe<>("bread");
        player.getRecipeBook().highlights.add(recipe);
        player.removeRecipeHighlight(recipe);
        // The second call finds the recipe no longer highlighted, so exactly one seen packet is
        // expected.
        player.removeRecipeHighlight(recipe);
        assertEquals(List.of(new ServerboundRecipeBookSeenRecipePacket(recipe)), player.connection.sent);
    }

    @Test
    void editScreensOpenOnWhatTheyWereGiven() throws Exception {
        ClientPlayer player = Example.createPlayer();
        Minecraft client = player.minecraft;
        // With text filtering on, the sign edit screen is expected to open with filtered set.
        client.textFilteringEnabled = true;
        SignBlockEntity sign = new SignBlockEntity();
        player.openTextEdit(sign);
        assertTrue(((SignEditScreen) client.screen).sign == sign && ((SignEditScreen) client.screen).filtered);
        CommandBlockEntity commandBlock = new CommandBlockEntity();
        player.openCommandBlock(commandBlock);
        assertSame(commandBlock, ((CommandBlockEditScreen) client.screen).target);
        MinecartCommandBlock minecart = new MinecartCommandBlock(player.level);
        player.openMinecartCommandBlock(minecart);
        assertSame(minecart, ((MinecartCommandBlockEditScreen) client.screen).target);
        StructureBlockEntity structureBlock = new StructureBlockEntity();
        player.openStructureBlock(structureBlock);
        assertSame(structureBlock, ((StructureBlockEditScreen) client.screen).target);
        JigsawBlockEntity jigsawBlock = new JigsawBlockEntity();
        player.openJigsawBlock(jigsawBlock);
        assertSame(jigsawBlock, ((JigsawBlockEditScreen) client.screen).target);
        ItemStack book = new ItemStack(Items.WRITABLE_BOOK, 1);
        player.openItemGui(book, InteractionHand.OFF_HAND);
        assertTrue(((BookEditScreen) client.screen).book == book && ((BookEditScreen) client.screen).hand == InteractionHand.OFF_HAND);
        // Clearing the screen first makes the null check below show that an elytra opens nothing,
        // rather than the book screen simply staying open.
        client.setScreen(null);
        player.openItemGui(new ItemStack(Items.ELYTRA, 1), InteractionHand.MAIN_HAND);
        assertNull(client.screen);
    }

    @Test
    void messagesGoToTheOverlayOrTheChat() throws Exception {
        ClientPlayer player = Example.createPlayer();
        Gui gui = player.minecraft.gui;
        // true sends the text to the overlay; false and sendSystemMessage append to chat in call
        // order.
        player.displayClientMessage(Component.literal("overlay"), true);
        player.displayClientMessage(Component.literal("chat"), false);
        player.sendSystemMessage(Component.literal("system"));
        assertEquals(Component.literal("overlay"), gui.overlayMessage);
        assertEquals(List.of(Component.literal("chat"), Component.literal("system")), gui.getChat().messages);
    }

    @Test
    void entityEvents24To28SetThePermissionLevel() throws Exception {
        ClientPlayer player = Example.createPlayer();
        // Event 26 gives 2 and event 28 gives 4, both the event byte minus 24. Events 29 and 23,
        // outside 24 to 28, leave the value at 4.
        player.handleEntityEvent((byte) 26);
        assertEquals(2, player.getContainerCounter());
        player.handleEntityEvent((byte) 28);
        assertEquals(4, player.getContainerCounter());
        player.handleEntityEvent((byte) 29);
        player.handleEntityEvent((byte) 23);
        assertEquals(4, player.getContainerCounter());
    }

    @Test
    void hitsStartEmittersAndSoundsPlayAtThePlayer() throws Exception {
        ClientPlayer player = Example.createPlayer();
        Boat target = new Boat(player.level);
        // Each call queues one emitter on the target, CRIT for crit and ENCHANTED_HIT for
        // magicCrit, in call order.
        player.crit(target);
        player.magicCrit(target);
        assertEquals(List.of(Map.entry(target, ParticleTypes.CRIT), Map.entry(target, ParticleTypes.ENCHANTED_HIT)), player.minecraft.particleEngine.emitters);
        // playSound files the sound under SoundSource.PLAYERS, while playNotifySound keeps the
        // given source. Both are placed at the player's position (0.5, 0, 0.5).
        player.playSound(SoundEvents.PORTAL_TRIGGER, 0.5F, 1.5F);
        player.playNotifySound(SoundEvents.PORTAL_TRIGGER, SoundSource.AMBIENT, 1.0F, 1.0F);
        assertEquals(List.of(new SimpleSoundInstance(SoundEvents.PORTAL_TRIGGER, SoundSource.PLAYERS, 0.5F, 1.5F, 0.5, 0.0, 0.5),
                new SimpleSoundInstance(SoundEvents.PORTAL_TRIGGER, SoundSource.AMBIENT, 1.0F, 1.0F, 0.5, 0.0, 0.5)), player.level.sounds);
    }
}
