/*
 * Client-side local player entity that simulates its own movement and reports input, movement and
 * actions to the server through the packet listener in connection. tick() does nothing until the
 * chunk under the player is loaded. Once it is, tick() sends rotation, steering and vehicle
 * packets while riding, or sendPosition's change-based movement packets otherwise, then ticks the
 * ambient sound handlers built in the constructor. tickMovement reads the Input held in input to
 * drive sprint starting, flight toggling, elytra take-off and the riding-jump charge, then
 * delegates to the superclass. move() then passes the displacement it actually achieved to
 * updateAutoJump, which can force a jump on the next tickMovement. Chat and command arguments are
 * signed with the profile keys' signer when one exists, and fall back to unsigned or empty
 * signatures. The lastSent fields, wasSprinting and wasShiftKeyDown record what the server was
 * last told, so packets are sent only on change.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.mojang.brigadier.ParseResults;
import com.mojang.logging.LogUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.StreamSupport;

import javax.annotation.Nullable;

import org.slf4j.Logger;

public class ClientPlayer extends AbstractClientPlayer {
    public static final Logger LOGGER = LogUtils.getLogger();
    private static final int POSITION_UPDATE_INTERVAL = 20;
    /**
     * Upper bound for waterVisionTime, which grows while the eye is in water; when waterVisionTime
     * reaches this value, getWaterVision returns 1.
     */
    private static final int WATER_VISION_MAX_TIME = 600;
    private static final int WATER_VISION_QUICK_TIME = 100;
    private static final float SNEAK_SPEED_FACTOR = 0.6F;
    /**
     * Fraction of the bounding-box width used to place the four corner probes in tickMovement; a
     * width of 0.6 puts them 0.21 blocks from the centre on each axis.
     */
    private static final double EDGE_OFFSET = 0.35;
    private static final double MAX_IN_FIELD_ANGLE = 0.13962633907794952;
    /**
     * Base value for the speed passed to input.tick; the sneaking-speed enchantment bonus is
     * added to it, and the sum is clamped to 0..1.
     */
    private static final float BASE_SPEED_MODIFIER = 0.3F;
    public final ClientPacketListener connection;
    private final StatsCounter stats;
    private final ClientRecipeBook recipeBook;
    /**
     * Ticked in insertion order at the end of each loaded tick; getCurrentMood reads the first
     * biome handler in this list.
     */
    private final List<AmbientSoundHandler> tickables = Lists.newArrayList();
    /**
     * Set from entity events 24 to 28 as the values 0 to 4.
     */
    private int containerCounter = 0;
    /**
     * The position and rotation last sent to the server; sendPosition measures its deltas against
     * these, so they change only when a packet carrying them goes out.
     */
    private double lastSentX;
    private double lastSentY;
    private double lastSentZ;
    private float lastSentYRot;
    private float lastSentXRot;
    /**
     * Ground state from the previous local sendPosition; a change on its own sends a StatusOnly
     * packet.
     */
    private boolean lastOnGround;
    /**
     * Recomputed on every tickMovement before input.tick; isMovingSlowly passes it into that
     * tick.
     */
    private boolean crouching;
    /**
     * Seeded by the constructor and updated only by sendPosition, so the first comparison is
     * against the state the caller passed in.
     */
    private boolean wasShiftKeyDown;
    private boolean wasSprinting;
    /**
     * Counts local sendPosition calls since the position was last sent.
     */
    private int positionReminder;
    /**
     * Stays false until the first hurtOrRespawn call, which only sets health and applies no hurt
     * effects.
     */
    private boolean healthInitialized;
    @Nullable
    private String serverBrand;
    /**
     * Dereferenced without a null check in tickMovement, updateRidingInput and the local branch of
     * aiStep, so it must be assigned before those run; isShiftKeyDown alone tolerates null.
     */
    public Input input;
    protected final Minecraft minecraft;
    /**
     * A countdown used in tickMovement: it drops by one per call, is set to 7 by a first
     * qualifying forward press, and a qualifying press while it is still positive calls
     * setCrouching(true). Item use and sneaking reset it to 0.
     */
    protected int sprintTriggerTime;
    /**
     * Incremented on every tickMovement and reset to 0 by setCrouching.
     */
    public int sprintTime;
    /**
     * Easing state updated in aiStep: xBob moves halfway toward the pitch and yBob halfway
     * toward the yaw on each call, while yBobO and xBobO keep the values from before that update.
     */
    public float yBob;
    public float xBob;
    public float yBobO;
    public float xBobO;
    /**
     * Riding-jump tick counter: it counts up while jump is held and is set to -10 on release, then
     * climbs back to 0, where the charge is cleared.
     */
    private int jumpRidingTicks;
    /**
     * Riding-jump charge read by jumpFromMount and the vehicle; it stays 0 whenever the vehicle
     * cannot jump.
     */
    private float jumpRidingScale;
    /**
     * Screen-overlay progress from 0 to 1, raised by pending portal effects or long confusion and
     * faded otherwise in handlePortalTransition.
     */
    public float portalTime;
    public float oPortalTime;
    /**
     * Local record of item use, kept apart from the superclass state so that onSyncedDataUpdated
     * can tell whether server flags actually changed it.
     */
    private boolean usingItem;
    @Nullable
    private InteractionHand lastUsedHand;
    /**
     * True only while the player steers a boat with a direction key pressed; it is cleared at the
     * start of each updateRidingInput and on dismount.
     */
    private boolean handsBusy;
    /**
     * Refreshed from the options on every local sendPosition.
     */
    private boolean autoJump = true;
    /**
     * Set to 1 by updateAutoJump; the next tickMovement consumes it by forcing input.jumping for
     * that call.
     */
    private int autoJumpTicks;
    /**
     * Recorded at the end of each tickMovement; onSyncedDataUpdated plays the elytra sound only if
     * fall flying started since that point.
     */
    private boolean wasFallFlying;
    /**
     * Counts up while the eye is in water and down otherwise, within 0..WATER_VISION_MAX_TIME; it
     * feeds getWaterVision.
     */
    private int waterVisionTime;
    private boolean allowServerListings = true;

    /**
     * The profile public key passes null to the superclass when the profile keys hold none. The
     * three sound handlers are registered in a fixed order, which sets their tick order.
     */
    public ClientPlayer(Minecraft mc, ClientLevel level, ClientPacketListener clientConnection, StatsCounter stats, ClientRecipeBook book, boolean shiftKeyDown, boolean sprinting) {
        super(level, clientConnection.getLocalGameProfile(), mc.getProfileKeys().getPublicKey().orElse(null));
        this.minecraft = mc;
        this.connection = clientConnection;
        this.stats = stats;
        this.recipeBook = book;
        this.wasShiftKeyDown = shiftKeyDown;
        this.wasSprinting = sprinting;
        this.tickables.add(new UnderwaterAmbientSoundHandler(this, mc.getSoundManager()));
        this.tickables.add(new BubbleColumnAmbientSoundHandler(this));
        this.tickables.add(new BiomeAmbientSoundsHandler(this, mc.getSoundManager(), level.getBiomeManager()));
    }

    /**
     * Always reports that no damage was taken and changes nothing; health on this side changes
     * through actuallyHurt and hurtOrRespawn instead.
     */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        return false;
    }

    @Override
    public void heal(float amount) {
    }

    /**
     * The sounds start only if the superclass accepted the mount. A minecart gets two riding sound
     * instances that differ only in their boolean argument.
     */
    @Override
    public boolean startRiding(Entity entity, boolean force) {
        if (!super.startRiding(entity, force)) {
            return false;
        } else {
            if (entity instanceof AbstractMinecart) {
                this.minecraft.getSoundManager().play(new RidingMinecartSoundInstance(this, (AbstractMinecart) entity, true));
                this.minecraft.getSoundManager().play(new RidingMinecartSoundInstance(this, (AbstractMinecart) entity, false));
            }
            return true;
        }
    }

    @Override
    public void removeVehicle() {
        super.removeVehicle();
        this.handsBusy = false;
    }

    @Override
    public float getViewXRot(float partialTick) {
        return this.getXRot();
    }

    @Override
    public float getViewYRot(float partialTick) {
        if (this.isPassenger()) {
            return super.getViewYRot(partialTick);
        }
        return this.getYRot();
    }

    @Override
    public void tick() {
        // Until the chunk column at the player's block X and Z is loaded, the whole tick is
        // skipped, including the superclass tick, all packets and the sound handlers.
        if (!this.level.hasChunkAt(this.getBlockX(), this.getBlockZ())) {
            return;
        }
        super.tick();
        // While riding, rotation and raw steering input are sent on every tick regardless of
        // change. A vehicle packet follows only when the root vehicle is another entity that this
        // client simulates.
        if (this.isPassenger()) {
            this.connection.send(new ServerboundMovePlayerPacket.Rot(this.getYRot(), this.getXRot(), this.onGround));
            this.connection.send(new ServerboundPlayerInputPacket(this.sidewaysInput, this.forwardInput, this.input.jumping, this.input.shiftKeyDown));
            Entity vehicle = this.getRootVehicle();
            if (vehicle != this && vehicle.isControlledByLocalInstance()) {
                this.connection.send(new ServerboundMoveVehiclePacket(vehicle));
            }
        } else {
            this.sendPosition();
        }
        for (AmbientSoundHandler tickable : this.tickables) {
            tickable.tick();
        }
    }

    /**
     * Returns the moodiness of the first BiomeAmbientSoundsHandler in tickables, or 0 if none is
     * present.
     */
    public float getCurrentMood() {
        for (AmbientSoundHandler tickable : this.tickables) {
            if (tickable instanceof BiomeAmbientSoundsHandler) {
                return ((BiomeAmbientSoundsHandler) tickable).getMoodiness();
            }
        }
        return 0.0F;
    }

    private void sendPosition() {
        // Each sprint or shift change sends exactly one command packet and updates the remembered
        // value, so repeated calls with no change send nothing.
        boolean sprinting = this.isSprinting();
        if (sprinting != this.wasSprinting) {
            ServerboundPlayerCommandPacket.Action mode = sprinting ? ServerboundPlayerCommandPacket.Action.START_SPRINTING : ServerboundPlayerCommandPacket.Action.STOP_SPRINTING;
            this.connection.send(new ServerboundPlayerCommandPacket(this, mode));
            this.wasSprinting = sprinting;
        }
        boolean shiftKeyDown = this.isShiftKeyDown();
        if (shiftKeyDown != this.wasShiftKeyDown) {
            ServerboundPlayerCommandPacket.Action mode = shiftKeyDown ? ServerboundPlayerCommandPacket.Action.PRESS_SHIFT_KEY : ServerboundPlayerCommandPacket.Action.RELEASE_SHIFT_KEY;
            this.connection.send(new ServerboundPlayerCommandPacket(this, mode));
            this.wasShiftKeyDown = shiftKeyDown;
        }
        // Movement packets go out only while the camera entity is this player.
        if (this.isLocalPlayer()) {
            double deltaX = this.getX() - this.lastSentX;
            double deltaY = this.getY() - this.lastSentY;
            double deltaZ = this.getZ() - this.lastSentZ;
            double deltaYRot = this.getYRot() - this.lastSentYRot;
            double deltaXRot = this.getXRot() - this.lastSentXRot;
            this.positionReminder++;
            // The position is resent at least every 20 ticks even without movement.
            boolean posChanged = Mth.lengthSquared(deltaX, deltaY, deltaZ) > Mth.square(2.0E-4) || this.positionReminder >= POSITION_UPDATE_INTERVAL;
            boolean rotChanged = deltaYRot != 0.0 || deltaXRot != 0.0;
            // While riding, the packet carries delta movement X and Z with a fixed Y of -999.0.
            // Clearing posChanged leaves lastSent position and the reminder untouched, but
            // rotation is still recorded below.
            if (this.isPassenger()) {
                Vec3 movement = this.getDeltaMovement();
                this.connection.send(new ServerboundMovePlayerPacket.PosRot(movement.x, -999.0, movement.z, this.getYRot(), this.getXRot(), this.onGround));
                posChanged = false;
            } else if (posChanged && rotChanged) {
                this.connection.send(new ServerboundMovePlayerPacket.PosRot(this.getX(), this.getY(), this.getZ(), this.getYRot(), this.getXRot(), this.onGround));
            } else if (posChanged) {
                this.connection.send(new ServerboundMovePlayerPacket.Pos(this.getX(), this.getY(), this.getZ(), this.onGround));
            } else if (rotChanged) {
                this.connection.send(new ServerboundMovePlayerPacket.Rot(this.getYRot(), this.getXRot(), this.onGround));
            } else if (this.lastOnGround != this.onGround) {
                this.connection.send(new ServerboundMovePlayerPacket.StatusOnly(this.onGround));
            }
            if (posChanged) {
                this.lastSentX = this.getX();
                this.lastSentY = this.getY();
                this.lastSentZ = this.getZ();
                this.positionReminder = 0;
            }
            if (rotChanged) {
                this.lastSentYRot = this.getYRot();
                this.lastSentXRot = this.getXRot();
            }
            this.lastOnGround = this.onGround;
            this.autoJump = this.minecraft.options.autoJump().get();
        }
    }

    /**
     * The selected stack is removed locally and the drop packet is sent even when the slot was
     * empty. The return value tells the caller whether anything was removed.
     */
    public boolean dropItem(boolean all) {
        ServerboundPlayerActionPacket.Action action = all ? ServerboundPlayerActionPacket.Action.DROP_ALL_ITEMS : ServerboundPlayerActionPacket.Action.DROP_ITEM;
        ItemStack result = this.getInventory().removeFromSelected(all);
        this.connection.send(new ServerboundPlayerActionPacket(action, BlockPos.ZERO, Direction.DOWN));
        return !result.isEmpty();
    }

    public void chat(String message) {
        this.chatWithPreview(message, null);
    }

    /**
     * A fresh MessageSigner is created for each message from the player's UUID.
     */
    public void chatWithPreview(String message, @Nullable Component preview) {
        MessageSigner signer = MessageSigner.create(this.getUUID());
        this.sendChat(signer, message, preview);
    }

    public void command(String command) {
        this.commandWithPreview(command, null);
    }

    public void commandWithPreview(String command, @Nullable Component preview) {
        MessageSigner signer = MessageSigner.create(this.getUUID());
        this.sendCommand(signer, command, preview);
    }

    private void sendChat(MessageSigner signer, String message, @Nullable Component preview) {
        // The raw text is always sent. The signature covers the preview component when one is
        // given, with the flag true, and otherwise the literal message, with the flag false.
        if (preview != null) {
            MessageSignature signed = this.signMessage(signer, preview);
            this.connection.send(new ServerboundChatPacket(message, signed, true));
        } else {
            MessageSignature signed = this.signMessage(signer, Component.literal(message));
            this.connection.send(new ServerboundChatPacket(message, signed, false));
        }
    }

    /**
     * Returns an unsigned signature when no signer is available or signing throws; the error is
     * logged and not rethrown, so sending continues.
     */
    private MessageSignature signMessage(MessageSigner signer, Component message) {
        try {
            Signer key = this.minecraft.getProfileKeys().getSigner();
            if (key != null) {
                return signer.sign(key, message);
            }
        } catch (Exception exception) {
            LOGGER.error("Failed to sign chat message: '{}'", message.getString(), exception);
        }
        return MessageSignature.unsigned();
    }

    private void sendCommand(MessageSigner signer, String command, @Nullable Component preview) {
        // Parses against the client's copy of the command tree so that the signable arguments can
        // be found; the timestamp sent comes from the same signer whose salt goes into the
        // argument signatures.
        ParseResults<SharedSuggestionProvider> parsed = this.connection.getCommands().parse(command, this.connection.getSuggestionsProvider());
        ArgumentSignatures args = this.signCommandArguments(signer, parsed, preview);
        this.connection.send(new ServerboundChatCommandPacket(command, signer.timeStamp(), args, preview != null));
    }

    /**
     * Returns empty signatures when there are no signable arguments, no signer, or when any single
     * signature throws; partial results are then discarded. With a preview, every argument is
     * signed over the preview instead of its own value. Only the signature bytes are kept per
     * argument, and the shared salt is stored once.
     */
    private ArgumentSignatures signCommandArguments(MessageSigner signer, ParseResults<SharedSuggestionProvider> parsed, @Nullable Component preview) {
        Map<String, Component> arguments = ArgumentSignatures.collectSignableArguments(parsed.getContext());
        if (arguments.isEmpty()) {
            return ArgumentSignatures.empty();
        } else {
            Signer key = this.minecraft.getProfileKeys().getSigner();
            if (key == null) {
                return ArgumentSignatures.empty();
            } else {
                try {
                    ImmutableMap.Builder<String, byte[]> builder = ImmutableMap.builder();
                    arguments.forEach((argName, argValue) -> {
                        Component content = preview != null ? preview : argValue;
                        MessageSignature signed = signer.sign(key, content);
                        builder.put(argName, signed.saltSignature().signature());
                    });
                    return new ArgumentSignatures(signer.salt(), builder.build());
                } catch (Exception exception) {
                    LOGGER.error("Failed to sign command arguments", exception);
                    return ArgumentSignatures.empty();
                }
            }
        }
    }

    @Override
    public void swing(InteractionHand hand) {
        // Plays the swing locally first, then reports it.
        super.swing(hand);
        this.connection.send(new ServerboundSwingPacket(hand));
    }

    @Override
    public void respawn() {
        this.connection.send(new ServerboundClientCommandPacket(ServerboundClientCommandPacket.Action.PERFORM_RESPAWN));
    }

    @Override
    protected void actuallyHurt(DamageSource source, float amount) {
        if (this.isInvulnerableTo(source)) {
            return;
        } else {
            this.setHealth(this.getHealth() - amount);
        }
    }

    @Override
    public void closeContainer() {
        this.connection.send(new ServerboundContainerClosePacket(this.containerMenu.containerId));
        this.clientSideCloseContainer();
    }

    public void clientSideCloseContainer() {
        super.closeContainer();
        this.minecraft.setScreen(null);
    }

    /**
     * Takes the new health value, not a damage amount. From health 20 to 14, diff is 6: lastHurt
     * becomes 6, the player gets 20 invulnerable ticks and a 10-tick hurt animation. From 14 to
     * 20, diff is -6: health is set and 10 invulnerable ticks are given. An equal value only sets
     * health.
     */
    public void hurtOrRespawn(float health) {
        if (this.healthInitialized) {
            float diff = this.getHealth() - health;
            if (diff <= 0.0F) {
                this.setHealth(health);
                if (diff < 0.0F) {
                    this.invulnerableTime = 10;
                }
            } else {
                this.lastHurt = diff;
                this.invulnerableTime = 20;
                this.setHealth(health);
                this.hurtDuration = 10;
                this.hurtTime = this.hurtDuration;
            }
        } else {
            this.setHealth(health);
            this.healthInitialized = true;
        }
    }

    @Override
    public void onUpdateAbilities() {
        this.connection.send(new ServerboundPlayerAbilitiesPacket(this.getAbilities()));
    }

    @Override
    public boolean isPlayerOwned() {
        return true;
    }

    @Override
    public boolean isSuppressingSlidingDownLadder() {
        return !this.getAbilities().flying && super.isSuppressingSlidingDownLadder();
    }

    @Override
    public boolean isPushedByFluid() {
        return !this.getAbilities().flying && super.isPushedByFluid();
    }

    @Override
    public boolean canSpawnSprintParticle() {
        return !this.getAbilities().flying && super.canSpawnSprintParticle();
    }

    protected void jumpFromMount() {
        // The charge from 0 to 1 is sent as a whole percentage; 0.857 gives 85.
        this.connection.send(new ServerboundPlayerCommandPacket(this, ServerboundPlayerCommandPacket.Action.START_RIDING_JUMP, Mth.floor(this.getJumpRidingScale() * 100.0F)));
    }

    public void openInventory() {
        this.connection.send(new ServerboundPlayerCommandPacket(this, ServerboundPlayerCommandPacket.Action.OPEN_INVENTORY));
    }

    public void setServerBrand(@Nullable String brand) {
        this.serverBrand = brand;
    }

    @Nullable
    public String getServerBrand() {
        return this.serverBrand;
    }

    public StatsCounter getStats() {
        return this.stats;
    }

    public ClientRecipeBook getRecipeBook() {
        return this.recipeBook;
    }

    public void removeRecipeHighlight(Recipe<?> recipe) {
        // Sends the seen packet only when the book would highlight the recipe, so repeated calls
        // for the same recipe send at most one.
        if (this.recipeBook.willHighlight(recipe)) {
            this.recipeBook.removeHighlight(recipe);
            this.connection.send(new ServerboundRecipeBookSeenRecipePacket(recipe));
        }
    }

    @Override
    protected int getContainerCounter() {
        return this.containerCounter;
    }

    public void setContainerCounter(int counter) {
        this.containerCounter = counter;
    }

    @Override
    public void displayClientMessage(Component message, boolean overlay) {
        // True shows the message on the overlay bar, false appends it to chat.
        if (overlay) {
            this.minecraft.gui.setOverlayMessage(message, false);
        } else {
            this.minecraft.gui.getChat().addMessage(message);
        }
    }

    /**
     * If the block column at the probe point would collide, this looks at the four horizontal
     * neighbours and picks the free one whose shared face is nearest the point, then sets
     * horizontal velocity on that axis to 0.1 toward it. For example, with offsets dx 0.2 and dz
     * 0.7, the distances are WEST 0.2, EAST 0.8, NORTH 0.7 and SOUTH 0.3, so a free WEST gives X
     * velocity -0.1. If every neighbour is blocked, nothing changes.
     */
    private void pushAwayFromEdges(double posX, double posZ) {
        BlockPos checkPos = new BlockPos(posX, this.getY(), posZ);
        if (!this.wouldCollide(checkPos)) {
            return;
        }
        double dx = posX - checkPos.getX();
        double dz = posZ - checkPos.getZ();
        Direction bestDir = null;
        double bestDist = Double.MAX_VALUE;
        Direction[] directions = new Direction[] { Direction.WEST, Direction.EAST, Direction.NORTH, Direction.SOUTH };
        for (Direction dir : directions) {
            double axisDist = dir.getAxis().choose(dx, 0.0, dz);
            double dist = dir.getAxisDirection() == Direction.AxisDirection.POSITIVE ? 1.0 - axisDist : axisDist;
            if (dist < bestDist && !this.wouldCollide(checkPos.relative(dir))) {
                bestDist = dist;
                bestDir = dir;
            }
        }
        if (bestDir != null) {
            Vec3 movement = this.getDeltaMovement();
            if (bestDir.getAxis() == Direction.Axis.X) {
                this.setDeltaMovement(0.1 * bestDir.getStepX(), movement.y, movement.z);
            } else {
                this.setDeltaMovement(movement.x, movement.y, 0.1 * bestDir.getStepZ());
            }
        }
    }

    private boolean wouldCollide(BlockPos pos) {
        AABB box = this.getBoundingBox();
        // One-block column spanning the player's box height, shrunk by 1.0E-7 so that merely
        // touching a neighbouring face does not count as a collision.
        AABB area = new AABB(pos.getX(), box.minY, pos.getZ(), pos.getX() + 1.0, box.maxY, pos.getZ() + 1.0).deflate(1.0E-7);
        return this.level.collidesWithSuffocatingBlock(this, area);
    }

    @Override
    public void setCrouching(boolean sprinting) {
        super.setCrouching(sprinting);
        this.sprintTime = 0;
    }

    /**
     * The parameters map in order to experienceProgress, totalExperience and experienceLevel.
     */
    public void setExperienceValues(float experienceProgress, int totalExperience, int experienceLevel) {
        this.experienceProgress = experienceProgress;
        this.totalExperience = totalExperience;
        this.experienceLevel = experienceLevel;
    }

    @Override
    public void sendSystemMessage(Component message) {
        this.minecraft.gui.getChat().addMessage(message);
    }

    @Override
    public void handleEntityEvent(byte status) {
        // Events 24 to 28 are taken here as containerCounter 0 to 4, so 26 gives 2; all other
        // values go to the superclass.
        if (status >= 24 && status <= 28) {
            this.setContainerCounter(status - 24);
        } else {
            super.handleEntityEvent(status);
        }
    }

    public void setAllowsListings(boolean allow) {
        this.allowServerListings = allow;
    }

    public boolean allowsListings() {
        return this.allowServerListings;
    }

    @Override
    public void playSound(SoundEvent sound, float volume, float pitch) {
        this.level.playLocalSound(this.getX(), this.getY(), this.getZ(), sound, this.getSoundSource(), volume, pitch, false);
    }

    @Override
    public void playNotifySound(SoundEvent sound, SoundSource category, float volume, float pitch) {
        this.level.playLocalSound(this.getX(), this.getY(), this.getZ(), sound, category, volume, pitch, false);
    }

    @Override
    public boolean isEffectiveAi() {
        return true;
    }

    @Override
    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = this.getItemInHand(hand);
        if (!stack.isEmpty() && !this.isUsingItem()) {
            super.startUsingItem(hand);
            this.usingItem = true;
            this.lastUsedHand = hand;
        }
    }

    @Override
    public boolean isUsingItem() {
        return this.usingItem;
    }

    @Override
    public void stopUsingItem() {
        super.stopUsingItem();
        this.usingItem = false;
    }

    @Override
    public InteractionHand getUsedItemHand() {
        return Objects.requireNonNullElse(this.lastUsedHand, InteractionHand.MAIN_HAND);
    }

    @Override
    public void onSyncedDataUpdated(EntityDataAccessor<?> data) {
        super.onSyncedDataUpdated(data);
        if (DATA_LIVING_ENTITY_FLAGS.equals(data)) {
            // Bit 1 means using and bit 2 selects the off hand, so flags 3 mean using the off
            // hand. Use starts only if it is not already running locally and stops only if it is,
            // so repeated updates do not restart it.
            boolean using = (this.entityData.get(DATA_LIVING_ENTITY_FLAGS) & 1) > 0;
            InteractionHand hand = (this.entityData.get(DATA_LIVING_ENTITY_FLAGS) & 2) > 0 ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
            if (using && !this.usingItem) {
                this.startUsingItem(hand);
            } else if (!using && this.usingItem) {
                this.stopUsingItem();
            }
        }
        if (DATA_SHARED_FLAGS.equals(data) && this.isFallFlying() && !this.wasFallFlying) {
            this.minecraft.getSoundManager().play(new ElytraOnPlayerSoundInstance(this));
        }
    }

    public boolean isRidingJumpable() {
        // Requires both riding and a jumpable vehicle that currently reports it can jump.
        Entity vehicle = this.getVehicle();
        return this.isPassenger() && vehicle instanceof PlayerRideableJumping && ((PlayerRideableJumping) vehicle).canJump();
    }

    public float getJumpRidingScale() {
        return this.jumpRidingScale;
    }

    @Override
    public void openTextEdit(SignBlockEntity sign) {
        this.minecraft.setScreen(new SignEditScreen(sign, this.minecraft.isTextFilteringEnabled()));
    }

    @Override
    public void openMinecartCommandBlock(MinecartCommandBlock commandBlock) {
        this.minecraft.setScreen(new MinecartCommandBlockEditScreen(commandBlock));
    }

    @Override
    public void openCommandBlock(CommandBlockEntity commandBlock) {
        this.minecraft.setScreen(new CommandBlockEditScreen(commandBlock));
    }

    @Override
    public void openStructureBlock(StructureBlockEntity structureBlock) {
        this.minecraft.setScreen(new StructureBlockEditScreen(structureBlock));
    }

    @Override
    public void openJigsawBlock(JigsawBlockEntity jigsaw) {
        this.minecraft.setScreen(new JigsawBlockEditScreen(jigsaw));
    }

    @Override
    public void openItemGui(ItemStack stack, InteractionHand hand) {
        if (stack.is(Items.WRITABLE_BOOK)) {
            this.minecraft.setScreen(new BookEditScreen(this, stack, hand));
        }
    }

    @Override
    public void crit(Entity entity) {
        this.minecraft.particleEngine.createTrackingEmitter(entity, ParticleTypes.CRIT);
    }

    @Override
    public void magicCrit(Entity entity) {
        this.minecraft.particleEngine.createTrackingEmitter(entity, ParticleTypes.ENCHANTED_HIT);
    }

    @Override
    public boolean isShiftKeyDown() {
        return this.input != null && this.input.shiftKeyDown;
    }

    @Override
    public boolean isSprintingFlag() {
        return this.crouching;
    }

    public boolean isMovingSlowly() {
        return this.isSprintingFlag() || this.isVisuallyCrawling();
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (this.isLocalPlayer()) {
            this.sidewaysInput = this.input.leftImpulse;
            this.forwardInput = this.input.forwardImpulse;
            this.jumping = this.input.jumping;
            this.yBobO = this.yBob;
            this.xBobO = this.xBob;
            this.xBob += (this.getXRot() - this.xBob) * 0.5F;
            this.yBob += (this.getYRot() - this.yBob) * 0.5F;
        }
    }

    protected boolean isLocalPlayer() {
        // False when the camera is attached to another entity, which also stops sendPosition from
        // sending movement.
        return this.minecraft.getCameraEntity() == this;
    }

    /**
     * Lifts the player one block at a time from the current Y until there is no collision or Y
     * leaves the open build range; if the start is already outside that range, the player is not
     * moved. Velocity and pitch are then zeroed, health is refilled and deathTime is reset.
     */
    public void resetPosition() {
        this.setPose(Pose.STANDING);
        if (this.level != null) {
            for (double y = this.getY(); y > this.level.getMinBuildHeight() && y < this.level.getMaxBuildHeight(); y++) {
                this.setPos(this.getX(), y, this.getZ());
                if (this.level.noCollision(this)) {
                    break;
                }
            }
            this.setDeltaMovement(Vec3.ZERO);
            this.setXRot(0.0F);
        }
        this.setHealth(this.getMaxHealth());
        this.deathTime = 0;
    }

    @Override
    public void tickMovement() {
        this.sprintTime++;
        if (this.sprintTriggerTime > 0) {
            this.sprintTriggerTime--;
        }
        this.handlePortalTransition();
        // These are read before input.tick, so comparing them with input's fields afterwards
        // detects changes made by that call.
        boolean jumping = this.input.jumping;
        boolean sneaking = this.input.shiftKeyDown;
        boolean canSprint = this.canStartSprinting();
        this.crouching = !this.getAbilities().flying && !this.isSwimming() && this.canEnterPose(Pose.CROUCHING) && (this.isShiftKeyDown() || !this.isSleeping() && !this.canEnterPose(Pose.STANDING));
        // A sneaking-speed bonus of 0.45 gives 0.75, and a bonus of 0.9 is clamped to 1.0.
        float speed = Mth.clamp(BASE_SPEED_MODIFIER + EnchantmentHelper.getSneakingSpeedBonus(this), 0.0F, 1.0F);
        this.input.tick(this.isMovingSlowly(), speed);
        this.minecraft.getTutorial().onInput(this.input);
        // Item use outside a vehicle scales movement to a fifth, so a forward impulse of 1.0
        // becomes 0.2.
        if (this.isUsingItem() && !this.isPassenger()) {
            this.input.leftImpulse *= 0.2F;
            this.input.forwardImpulse *= 0.2F;
            this.sprintTriggerTime = 0;
        }
        boolean autoJumped = false;
        // Consumes the jump scheduled by updateAutoJump; autoJumped keeps that forced jump from
        // counting as a press for flight toggling.
        if (this.autoJumpTicks > 0) {
            this.autoJumpTicks--;
            autoJumped = true;
            this.input.jumping = true;
        }
        // Probes the four corners of the footprint so that a player overlapping a solid block is
        // nudged out sideways.
        if (!this.noPhysics) {
            this.pushAwayFromEdges(this.getX() - this.getBbWidth() * EDGE_OFFSET, this.getZ() + this.getBbWidth() * EDGE_OFFSET);
            this.pushAwayFromEdges(this.getX() - this.getBbWidth() * EDGE_OFFSET, this.getZ() - this.getBbWidth() * EDGE_OFFSET);
            this.pushAwayFromEdges(this.getX() + this.getBbWidth() * EDGE_OFFSET, this.getZ() - this.getBbWidth() * EDGE_OFFSET);
            this.pushAwayFromEdges(this.getX() + this.getBbWidth() * EDGE_OFFSET, this.getZ() + this.getBbWidth() * EDGE_OFFSET);
        }
        if (sneaking) {
            this.sprintTriggerTime = 0;
        }
        // A food level above 6, or permission to fly, is required for sprinting below.
        boolean hasFood = this.getFoodData().getFoodLevel() > 6 || this.getAbilities().mayfly;
        // The forward impulse must have reached the sprint threshold during this call. The first
        // such press, with the countdown expired and the sprint key up, opens a 7-tick window; a
        // press inside the window or with the sprint key held calls setCrouching(true).
        if ((this.onGround || this.isSwimmingFlag()) && !sneaking && !canSprint && this.canStartSprinting() && !this.isSprinting() && hasFood && !this.isUsingItem() && !this.hasEffect(MobEffects.BLINDNESS)) {
            if (this.sprintTriggerTime <= 0 && !this.minecraft.options.keySprint.isDown()) {
                this.sprintTriggerTime = 7;
            } else {
                this.setCrouching(true);
            }
        }
        // Holding the sprint key starts sprinting directly when the same gates pass; in water, the
        // swimming flag must also be set.
        if (!this.isSprinting() && (!this.isInWater() || this.isSwimmingFlag()) && this.canStartSprinting() && hasFood && !this.isUsingItem() && !this.hasEffect(MobEffects.BLINDNESS) && this.minecraft.options.keySprint.isDown()) {
            this.setCrouching(true);
        }
        if (this.isSprinting()) {
            // Sprinting stops on lost forward input or food, a major horizontal collision, or
            // being in water without the swimming flag. While swimming, it stops only when off the
            // ground with shift up and input lost, or on leaving water.
            boolean stopSprint = !this.input.hasForwardImpulse() || !hasFood;
            boolean shouldStop = stopSprint || this.horizontalCollision && !this.minorHorizontalCollision || this.isInWater() && !this.isSwimmingFlag();
            if (this.isSwimming()) {
                if (!this.onGround && !this.input.shiftKeyDown && stopSprint || !this.isInWater()) {
                    this.setCrouching(false);
                }
            } else if (shouldStop) {
                this.setCrouching(false);
            }
        }
        boolean toggled = false;
        if (this.getAbilities().mayfly) {
            // In an always-flying game mode, flight is forced on. Otherwise a jump press opens a
            // 7-tick window in flightToggleTimer, and a second press while that timer is nonzero
            // toggles flight unless the player is swimming. Each change is sent to the server.
            if (this.minecraft.gameMode.isAlwaysFlying()) {
                if (!this.getAbilities().flying) {
                    this.getAbilities().flying = true;
                    toggled = true;
                    this.onUpdateAbilities();
                }
            } else if (!jumping && this.input.jumping && !autoJumped) {
                if (this.flightToggleTimer == 0) {
                    this.flightToggleTimer = 7;
                } else if (!this.isSwimming()) {
                    this.getAbilities().flying = !this.getAbilities().flying;
                    toggled = true;
                    this.onUpdateAbilities();
                    this.flightToggleTimer = 0;
                }
            }
        }
        // A fresh jump press while not flying, riding or climbing tries elytra take-off; the
        // packet is sent only if tryToStartFallFlying succeeded.
        if (this.input.jumping && !toggled && !jumping && !this.getAbilities().flying && !this.isPassenger() && !this.onClimbable()) {
            ItemStack chestStack = this.getItemBySlot(EquipmentSlot.CHEST);
            if (chestStack.is(Items.ELYTRA) && ElytraItem.isFlyEnabled(chestStack) && this.tryToStartFallFlying()) {
                this.connection.send(new ServerboundPlayerCommandPacket(this, ServerboundPlayerCommandPacket.Action.START_FALL_FLYING));
            }
        }
        this.wasFallFlying = this.isFallFlying();
        if (this.isInWater() && this.input.shiftKeyDown && this.isAffectedByFluids()) {
            this.goDownInWater();
        }
        if (this.isEyeInFluid(FluidTags.WATER)) {
            // Spectators gain 10 per tick instead of 1; leaving water drains 10 per tick, so 600
            // falls to 0 in 60 ticks.
            int step = this.isSpectator() ? 10 : 1;
            this.waterVisionTime = Mth.clamp(this.waterVisionTime + step, 0, WATER_VISION_MAX_TIME);
        } else if (this.waterVisionTime > 0) {
            this.waterVisionTime = Mth.clamp(this.waterVisionTime - 10, 0, WATER_VISION_MAX_TIME);
        }
        if (this.getAbilities().flying && this.isLocalPlayer()) {
            // Shift gives -1 and jump gives +1, so both together cancel. With a flying speed of
            // 0.05, each held tick adds 0.15 to Y velocity.
            int dir = 0;
            if (this.input.shiftKeyDown) {
                dir--;
            }
            if (this.input.jumping) {
                dir++;
            }
            if (dir != 0) {
                this.setDeltaMovement(this.getDeltaMovement().add(0.0, dir * this.getAbilities().getFlyingSpeed() * 3.0F, 0.0));
            }
        }
        if (this.isRidingJumpable()) {
            PlayerRideableJumping horse = (PlayerRideableJumping) this.getVehicle();
            // Counts the post-release cooldown up from -10, clearing the charge on reaching 0.
            if (this.jumpRidingTicks < 0) {
                this.jumpRidingTicks++;
                if (this.jumpRidingTicks == 0) {
                    this.jumpRidingScale = 0.0F;
                }
            }
            // On release, the vehicle and server get the charge as a percentage. A new press
            // restarts from 0, even during the cooldown.
            if (jumping && !this.input.jumping) {
                this.jumpRidingTicks = -10;
                horse.onPlayerJump(Mth.floor(this.getJumpRidingScale() * 100.0F));
                this.jumpFromMount();
            } else if (!jumping && this.input.jumping) {
                this.jumpRidingTicks = 0;
                this.jumpRidingScale = 0.0F;
            } else if (jumping) {
                // Holding jump charges by 0.1 per tick, so 5 ticks give 0.5. At 10 ticks the value
                // peaks at 1.0, then decays toward 0.8: 11 ticks give 0.9 and 19 ticks give 0.82.
                this.jumpRidingTicks++;
                if (this.jumpRidingTicks < 10) {
                    this.jumpRidingScale = this.jumpRidingTicks * 0.1F;
                } else {
                    this.jumpRidingScale = 0.8F + 2.0F / (this.jumpRidingTicks - 9) * 0.1F;
                }
            }
        } else {
            this.jumpRidingScale = 0.0F;
        }
        super.tickMovement();
        // Runs after the superclass movement, so touching ground ends flight, and that is sent,
        // outside always-flying modes.
        if (this.onGround && this.getAbilities().flying && !this.minecraft.gameMode.isAlwaysFlying()) {
            this.getAbilities().flying = false;
            this.onUpdateAbilities();
        }
    }

    @Override
    protected void tickDeath() {
        // The entity is removed once the death counter reaches 20.
        this.deathTime++;
        if (this.deathTime == 20) {
            this.remove(Entity.RemovalReason.KILLED);
        }
    }

    private void handlePortalTransition() {
        // Keeps the previous value before any change. A pending portal effect closes open screens
        // except pause, death and win screens, sending a close packet for container screens. It
        // plays the trigger sound when starting from 0 and raises the value by 0.0125, filling
        // from 0 in 80 ticks. The pending flag is cleared, so it must be set again each tick to
        // keep rising.
        this.oPortalTime = this.portalTime;
        if (this.pendingPortalEffect) {
            if (this.minecraft.screen != null && !this.minecraft.screen.isPauseScreen() && !(this.minecraft.screen instanceof DeathScreen) && !(this.minecraft.screen instanceof WinScreen)) {
                if (this.minecraft.screen instanceof AbstractContainerScreen) {
                    this.closeContainer();
                }
                this.minecraft.setScreen(null);
            }
            if (this.portalTime == 0.0F) {
                this.minecraft.getSoundManager().play(SimpleSoundInstance.forLocalAmbience(SoundEvents.PORTAL_TRIGGER, this.random.nextFloat() * 0.4F + 0.8F, 0.25F));
            }
            this.portalTime += 0.0125F;
            if (this.portalTime >= 1.0F) {
                this.portalTime = 1.0F;
            }
            this.pendingPortalEffect = false;
        } else if (this.hasEffect(MobEffects.CONFUSION) && this.getEffect(MobEffects.CONFUSION).getDuration() > 60) {
            this.portalTime += 0.006666667F;
            if (this.portalTime > 1.0F) {
                this.portalTime = 1.0F;
            }
        } else {
            if (this.portalTime > 0.0F) {
                this.portalTime -= 0.05F;
            }
            if (this.portalTime < 0.0F) {
                this.portalTime = 0.0F;
            }
        }
        this.processPortalCooldown();
    }

    @Override
    public void updateRidingInput() {
        // handsBusy is reset first so that any vehicle other than a boat leaves it false; in a
        // boat it is true while any direction key is pressed.
        super.updateRidingInput();
        this.handsBusy = false;
        if (this.getVehicle() instanceof Boat) {
            Boat boat = (Boat) this.getVehicle();
            boat.setInput(this.input.left, this.input.right, this.input.up, this.input.down);
            this.handsBusy |= this.input.left || this.input.right || this.input.up || this.input.down;
        }
    }

    public boolean isHandsBusy() {
        return this.handsBusy;
    }

    @Override
    @Nullable
    public MobEffectInstance removeEffectNoUpdate(@Nullable MobEffect effect) {
        // Removing confusion clears both portal time values at once instead of letting them fade.
        if (effect == MobEffects.CONFUSION) {
            this.oPortalTime = 0.0F;
            this.portalTime = 0.0F;
        }
        return super.removeEffectNoUpdate(effect);
    }

    @Override
    public void move(MoverType moverType, Vec3 movement) {
        // Records X and Z before the superclass move so that only the displacement left after
        // collisions reaches updateAutoJump.
        double oldX = this.getX();
        double oldZ = this.getZ();
        super.move(moverType, movement);
        this.updateAutoJump((float) (this.getX() - oldX), (float) (this.getZ() - oldZ));
    }

    public boolean isAutoJump() {
        return this.autoJump;
    }

    // Schedules an automatic jump when the player walks into a step low enough to climb.
    protected void updateAutoJump(float dx, float dz) {
        if (!this.canAutoJump()) {
            return;
        }
        Vec3 startPos = this.position();
        Vec3 newPos = startPos.add(dx, 0.0, dz);
        Vec3 delta = new Vec3(dx, 0.0, dz);
        float speed = this.getBlockSpeedFactor();
        float length = (float) delta.lengthSqr();
        // When the actual squared movement is at most 0.001, about 0.03 blocks, the input vector
        // is rotated by yaw and scaled by the block speed factor. The check gives up if that is
        // also near zero.
        if (length <= 0.001F) {
            Vec2 moveInput = this.input.getMoveVector();
            float forward = speed * moveInput.x;
            float sideways = speed * moveInput.y;
            float sinYaw = Mth.sin(this.getYRot() * 0.017453292F);
            float cosYaw = Mth.cos(this.getYRot() * 0.017453292F);
            delta = new Vec3(forward * cosYaw - sideways * sinYaw, delta.y, sideways * cosYaw + forward * sinYaw);
            length = (float) delta.lengthSqr();
            if (length <= 0.001F) {
                return;
            }
        }
        // Converts the movement into a unit direction. A dot product with the facing below -0.15
        // means the player is moving backwards, and no jump is scheduled.
        float invLen = Mth.fastInvSqrt(length);
        Vec3 dir = delta.scale(invLen);
        Vec3 look = this.getForward();
        float dot = (float) (look.x * dir.x + look.z * dir.z);
        if (dot < -0.15F) {
            return;
        }
        CollisionContext ctx = CollisionContext.of(this);
        // The block at the top of the bounding box and the block above it must both be free of
        // collision shapes, or there is no room to jump.
        BlockPos headPos = new BlockPos(this.getX(), this.getBoundingBox().maxY, this.getZ());
        BlockState state = this.level.getBlockState(headPos);
        if (!state.getCollisionShape(this.level, headPos, ctx).isEmpty()) {
            return;
        }
        headPos = headPos.above();
        BlockState headState = this.level.getBlockState(headPos);
        if (!headState.getCollisionShape(this.level, headPos, ctx).isEmpty()) {
            return;
        }
        float reach = 1.2F;
        // Jump Boost raises the reach by 0.75 per level, so amplifier 0 gives 1.95.
        if (this.hasEffect(MobEffects.JUMP)) {
            reach += (this.getEffect(MobEffects.JUMP).getAmplifier() + 1) * 0.75F;
        }
        // Lookahead distance. With a speed factor of 1.0 and a squared movement of 0.04, it is
        // max(7.0, 0.2) = 7.0 blocks past the new position.
        float lookahead = Math.max(speed * 7.0F, 1.0F / invLen);
        Vec3 origin = startPos;
        Vec3 target = newPos.add(dir.scale(lookahead));
        float width = this.getBbWidth();
        float height = this.getBbHeight();
        // The sweep box runs from the start position to the lookahead point at full height and is
        // widened on X and Z by the bounding-box width. Only collisions inside it are examined.
        AABB sweep = new AABB(origin, target.add(0.0, height, 0.0)).inflate(width, 0.0, width);
        // Both probe lines are raised about 0.51 above the feet, so obstacles lower than that do
        // not trigger a jump.
        origin = origin.add(0.0, 0.5099999904632568, 0.0);
        target = target.add(0.0, 0.5099999904632568, 0.0);
        // A horizontal vector perpendicular to the movement, used to place two parallel probe
        // lines half a width to either side.
        Vec3 side = dir.cross(new Vec3(0.0, 1.0, 0.0));
        Vec3 offset = side.scale(width * 0.5F);
        Vec3 leftBottom = origin.subtract(offset);
        Vec3 leftTop = target.subtract(offset);
        Vec3 rightBottom = origin.add(offset);
        Vec3 rightTop = target.add(offset);
        Iterable<VoxelShape> shapes = this.level.getBlockCollisions(this, sweep);
        Iterator<AABB> boxes = StreamSupport.stream(shapes.spliterator(), false).flatMap(shape -> shape.toAabbs().stream()).iterator();
        // Float.MIN_VALUE marks that no obstacle was hit.
        float stepY = Float.MIN_VALUE;
        // Only the first box crossed by either probe line is used. Its top is the step height,
        // raised by any solid block stacked above its centre within the reach. From the second
        // block up, each extra level also needs free headroom above the player.
        while (boxes.hasNext()) {
            AABB box = boxes.next();
            if (!box.intersects(leftBottom, leftTop) && !box.intersects(rightBottom, rightTop)) {
                continue;
            }
            stepY = (float) box.maxY;
            Vec3 center = box.getCenter();
            BlockPos centerPos = new BlockPos(center);
            for (int step = 1; step < reach; step++) {
                BlockPos checkPos = centerPos.above(step);
                BlockState checkState = this.level.getBlockState(checkPos);
                VoxelShape checkShape;
                if (!(checkShape = checkState.getCollisionShape(this.level, checkPos, ctx)).isEmpty()) {
                    stepY = (float) checkShape.max(Direction.Axis.Y) + checkPos.getY();
                    if (stepY - this.getY() > reach) {
                        return;
                    }
                }
                if (step > 1) {
                    headPos = headPos.above();
                    BlockState upState = this.level.getBlockState(headPos);
                    if (!upState.getCollisionShape(this.level, headPos, ctx).isEmpty()) {
                        return;
                    }
                }
            }
            break;
        }
        if (stepY == Float.MIN_VALUE) {
            return;
        }
        float stepHeight = (float) (stepY - this.getY());
        // Schedules a jump only for step heights above 0.5 and within the reach: a full block 1.0
        // above the feet qualifies, while a half-block does not.
        if (!(stepHeight <= 0.5) && !(stepHeight > reach)) {
            this.autoJumpTicks = 1;
        }
    }

    // True when the given motion points within about 8 degrees of the movement input.
    @Override
    protected boolean isInFieldOfView(Vec3 motion) {
        float yawRad = this.getYRot() * 0.017453292F;
        double sinYaw = Mth.sin(yawRad);
        double cosYaw = Mth.cos(yawRad);
        // Rotates the movement input by yaw into world X and Z. Either vector with a squared
        // length below 1.0E-5 gives false; otherwise the angle comes from the normalized dot
        // product.
        double fwdX = this.sidewaysInput * cosYaw - this.forwardInput * sinYaw;
        double fwdZ = this.forwardInput * cosYaw + this.sidewaysInput * sinYaw;
        double fwdSq = Mth.square(fwdX) + Mth.square(fwdZ);
        double motionSq = Mth.square(motion.x) + Mth.square(motion.z);
        if (!(fwdSq < 9.999999747378752E-6) && !(motionSq < 9.999999747378752E-6)) {
            double dot = fwdX * motion.x + fwdZ * motion.z;
            double angle = Math.acos(dot / Math.sqrt(fwdSq * motionSq));
            return angle < MAX_IN_FIELD_ANGLE;
        }
        return false;
    }

    private boolean canAutoJump() {
        // Auto-jump needs the option enabled, no jump already pending, ground contact without
        // edge-holding, no vehicle, movement input, and a block jump factor of at least 1.
        return this.isAutoJump() && this.autoJumpTicks <= 0 && this.onGround && !this.isStayingOnGroundSurface() && !this.isPassenger() && this.hasMovementInput() && this.getBlockJumpFactor() >= 1.0;
    }

    private boolean hasMovementInput() {
        Vec2 moveInput = this.input.getMoveVector();
        return moveInput.x != 0.0F || moveInput.y != 0.0F;
    }

    private boolean canStartSprinting() {
        // Outside the swimming flag, the forward impulse must reach 0.8; while swimming, any
        // forward impulse counts.
        return this.isSwimmingFlag() ? this.input.hasForwardImpulse() : this.input.forwardImpulse >= 0.8;
    }

    public float getWaterVision() {
        // Returns 0 unless the eye is in water, and 1 from 600 ticks on. Below that, the first 100
        // ticks supply 0.6 and the next 500 supply 0.4, so 50 gives 0.3, 100 gives 0.6 and 350
        // gives 0.8.
        if (!this.isEyeInFluid(FluidTags.WATER)) {
            return 0.0F;
        } else {
            if (this.waterVisionTime >= WATER_VISION_MAX_TIME) {
                return 1.0F;
            } else {
                float first = Mth.clamp((float) this.waterVisionTime / WATER_VISION_QUICK_TIME, 0.0F, 1.0F);
                float second = this.waterVisionTime < WATER_VISION_QUICK_TIME ? 0.0F : Mth.clamp((this.waterVisionTime - WATER_VISION_QUICK_TIME) / 500.0F, 0.0F, 1.0F);
                return first * 0.6F + second * 0.39999998F;
            }
        }
    }

    @Override
    public boolean isSwimmingFlag() {
        return this.wasUnderwater;
    }

    @Override
    protected boolean updateInWaterState() {
        boolean wasInWater = this.wasUnderwater;
        boolean inWater = super.updateInWaterState();
        if (this.isSpectator()) {
            return this.wasUnderwater;
        } else {
            if (!wasInWater && inWater) {
                this.level.playLocalSound(this.getX(), this.getY(), this.getZ(), SoundEvents.AMBIENT_UNDERWATER_ENTER, SoundSource.AMBIENT, 1.0F, 1.0F, false);
                this.minecraft.getSoundManager().play(new UnderwaterAmbientSoundInstances.UnderwaterAmbientSoundInstance(this));
            }
            if (wasInWater && !inWater) {
                this.level.playLocalSound(this.getX(), this.getY(), this.getZ(), SoundEvents.AMBIENT_UNDERWATER_EXIT, SoundSource.AMBIENT, 1.0F, 1.0F, false);
            }
            return this.wasUnderwater;
        }
    }

    @Override
    public Vec3 getFirstPersonOffset(float partialTick) {
        // In first person, yaw and pitch are blended using half the partial tick. An offset of
        // 0.39 to the main-arm side, 0.6 down and 0.3 forward is rotated by pitch, then yaw, and
        // added to the eye position.
        if (this.minecraft.options.getCameraType().isFirstPerson()) {
            float yaw = Mth.lerp(partialTick * 0.5F, this.getYRot(), this.prevYRot) * 0.017453292F;
            float pitch = Mth.lerp(partialTick * 0.5F, this.getXRot(), this.prevXRot) * 0.017453292F;
            double side = this.getMainArm() == HumanoidArm.RIGHT ? -1.0 : 1.0;
            Vec3 offset = new Vec3(0.39 * side, -0.6, 0.3);
            return offset.xRot(-pitch).yRot(-yaw).add(this.getEyePosition(partialTick));
        }
        return super.getFirstPersonOffset(partialTick);
    }

    @Override
    public void onInventoryAction(ItemStack oldStack, ItemStack newStack, ClickAction action) {
        this.minecraft.getTutorial().onInventoryAction(oldStack, newStack, action);
    }

    @Override
    public float getWalkBobX() {
        return this.getYRot();
    }
}
