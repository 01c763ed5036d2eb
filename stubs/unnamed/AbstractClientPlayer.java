// Stand-in for the host game's AbstractClientPlayer: the player state and per-tick order that ClientPlayer builds on.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

public class AbstractClientPlayer extends Entity {
    public static final EntityDataAccessor<Byte> DATA_SHARED_FLAGS = new EntityDataAccessor<>((byte) 0);
    public static final EntityDataAccessor<Byte> DATA_LIVING_ENTITY_FLAGS = new EntityDataAccessor<>((byte) 0);
    private static final double EYE_HEIGHT = 1.62;
    public final GameProfile gameProfile;
    @Nullable
    public final ProfilePublicKey profilePublicKey;
    public final SynchedEntityData entityData = new SynchedEntityData(this);
    protected final Random random = new Random();
    public float prevXRot;
    public float prevYRot;
    public float sidewaysInput;
    public float forwardInput;
    public boolean jumping;
    public boolean noPhysics;
    public boolean horizontalCollision;
    public boolean minorHorizontalCollision;
    public boolean pendingPortalEffect;
    public int flightToggleTimer;
    public boolean wasUnderwater;
    private float health = 20.0F;
    public int invulnerableTime;
    public float lastHurt;
    public int hurtDuration;
    public int hurtTime;
    public int deathTime;
    public float experienceProgress;
    public int totalExperience;
    public int experienceLevel;
    public final AbstractContainerMenu inventoryMenu = new AbstractContainerMenu(0);
    public AbstractContainerMenu containerMenu = inventoryMenu;
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    private final Inventory inventory = new Inventory();
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    public GameType gameType = GameType.SURVIVAL;
    public Pose pose = Pose.STANDING;
    private boolean sprinting;
    public ItemStack useItem = ItemStack.EMPTY;
    @Nullable
    public InteractionHand swingingArm;

    public AbstractClientPlayer(ClientLevel level, GameProfile profile, @Nullable ProfilePublicKey profilePublicKey) {
        super(level);
        this.gameProfile = profile;
        this.uuid = profile.id();
        this.profilePublicKey = profilePublicKey;
    }

    public void tick() {
        prevXRot = getXRot();
        prevYRot = getYRot();
        updateInWaterState();
        if (getHealth() <= 0.0F) {
            tickDeath();
        }
        if (isPassenger()) {
            updateRidingInput();
        }
        tickMovement();
    }

    public void tickMovement() {
        if (flightToggleTimer > 0) {
            flightToggleTimer--;
        }
        aiStep();
        // move adds the motion straight to the position with no collision checks, unlike the host
        // game's entity move, which clips the motion against blocks.
        move(MoverType.SELF, getDeltaMovement());
    }

    public void aiStep() {
    }

    public void move(MoverType type, Vec3 movement) {
        setPos(getX() + movement.x, getY() + movement.y, getZ() + movement.z);
    }

    public void updateRidingInput() {
    }

    protected void tickDeath() {
        deathTime++;
    }

    protected boolean updateInWaterState() {
        wasUnderwater = isEyeInFluid(FluidTags.WATER);
        return wasUnderwater;
    }

    public boolean isInWater() {
        return level.getBlockState(new BlockPos(getX(), getY(), getZ())).water();
    }

    public boolean isEyeInFluid(FluidTags tag) {
        return tag == FluidTags.WATER && level.getBlockState(new BlockPos(getX(), getY() + EYE_HEIGHT, getZ())).water();
    }

    public Vec3 getEyePosition(float partialTick) {
        // The eye sits a fixed 1.62 above the feet whatever the pose, and partialTick is ignored,
        // unlike the host game, which uses the pose's eye height and interpolates.
        return new Vec3(getX(), getY() + EYE_HEIGHT, getZ());
    }

    public Vec3 getFirstPersonOffset(float partialTick) {
        return getEyePosition(partialTick);
    }

    public Vec3 getForward() {
        float yaw = getYRot() * 0.017453292F;
        float pitch = getXRot() * 0.017453292F;
        return new Vec3(-Mth.sin(yaw) * Mth.cos(pitch), -Mth.sin(pitch), Mth.cos(yaw) * Mth.cos(pitch));
    }

    public float getViewXRot(float partialTick) {
        return Mth.lerp(partialTick, prevXRot, getXRot());
    }

    public float getViewYRot(float partialTick) {
        return Mth.lerp(partialTick, prevYRot, getYRot());
    }

    public boolean canEnterPose(Pose pose) {
        double half = getBbWidth() / 2.0;
        AABB box = new AABB(getX() - half, getY(), getZ() - half, getX() + half, getY() + pose.height, getZ() + half);
        return level.noCollision(this, box.deflate(1.0E-7));
    }

    public void setPose(Pose pose) {
        this.pose = pose;
    }

    public boolean hurt(DamageSource source, float amount) {
        // hurt always applies the damage and returns true with no invulnerability check, unlike
        // the host game, which can refuse damage and return false.
        actuallyHurt(source, amount);
        return true;
    }

    protected void actuallyHurt(DamageSource source, float amount) {
        setHealth(getHealth() - amount);
    }

    public void heal(float amount) {
        // heal adds health even at zero health, unlike the host game, which heals only while
        // health is above zero.
        setHealth(getHealth() + amount);
    }

    public boolean isInvulnerableTo(DamageSource source) {
        return abilities.invulnerable;
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Mth.clamp(health, 0.0F, getMaxHealth());
    }

    public float getMaxHealth() {
        // Max health is fixed at 20 here, while the host game reads it from the max health
        // attribute.
        return 20.0F;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public void onUpdateAbilities() {
    }

    public FoodData getFoodData() {
        return foodData;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.offhand;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return inventory.armor.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void startUsingItem(InteractionHand hand) {
        useItem = getItemInHand(hand);
    }

    public void stopUsingItem() {
        useItem = ItemStack.EMPTY;
    }

    public boolean isUsingItem() {
        return !useItem.isEmpty();
    }

    public InteractionHand getUsedItemHand() {
        // Always reports the main hand, whichever hand startUsingItem took the item from, whereas
        // the host game returns the hand actually in use.
        return InteractionHand.MAIN_HAND;
    }

    public void addEffect(MobEffectInstance instance) {
        effects.put(instance.effect(), instance);
    }

    public boolean hasEffect(MobEffect effect) {
        return effects.containsKey(effect);
    }

    @Nullable
    public MobEffectInstance getEffect(MobEffect effect) {
        return effects.get(effect);
    }

    @Nullable
    public MobEffectInstance removeEffectNoUpdate(@Nullable MobEffect effect) {
        return effects.remove(effect);
    }

    public void onSyncedDataUpdated(EntityDataAccessor<?> data) {
    }

    public boolean isFallFlying() {
        return (entityData.get(DATA_SHARED_FLAGS) & 0x80) != 0;
    }

    public boolean tryToStartFallFlying() {
        // There is no elytra check here, while the host game also requires a usable elytra in the
        // chest slot before gliding starts.
        if (onGround || isFallFlying() || isInWater()) {
            return false;
        }
        entityData.set(DATA_SHARED_FLAGS, (byte) (entityData.get(DATA_SHARED_FLAGS) | 0x80));
        return true;
    }

    public boolean isSprinting() {
        return sprinting;
    }

    // In this code base setCrouching is the sprint switch.
    public void setCrouching(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean isShiftKeyDown() {
        return false;
    }

    public boolean isSprintingFlag() {
        return false;
    }

    public boolean isSwimmingFlag() {
        return false;
    }

    public boolean isSwimming() {
        return false;
    }

    public boolean isSleeping() {
        return false;
    }

    public boolean isVisuallyCrawling() {
        return false;
    }

    public boolean onClimbable() {
        return false;
    }

    public boolean isSpectator() {
        return gameType == GameType.SPECTATOR;
    }

    public boolean isStayingOnGroundSurface() {
        return isShiftKeyDown();
    }

    public boolean isSuppressingSlidingDownLadder() {
        return isShiftKeyDown();
    }

    public boolean isPushedByFluid() {
        return true;
    }

    public boolean canSpawnSprintParticle() {
        return isSprinting();
    }

    public boolean isAffectedByFluids() {
        return !abilities.flying;
    }

    public void goDownInWater() {
        setDeltaMovement(getDeltaMovement().add(0.0, -0.04, 0.0));
    }

    public boolean isPlayerOwned() {
        return false;
    }

    public boolean isEffectiveAi() {
        return false;
    }

    public float getBlockSpeedFactor() {
        return 1.0F;
    }

    public float getBlockJumpFactor() {
        return 1.0F;
    }

    protected boolean isInFieldOfView(Vec3 motion) {
        return false;
    }

    public HumanoidArm getMainArm() {
        return HumanoidArm.RIGHT;
    }

    public float getWalkBobX() {
        return 0.0F;
    }

    public SoundSource getSoundSource() {
        return SoundSource.PLAYERS;
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
    }

    public void playNotifySound(SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void swing(InteractionHand hand) {
        swingingArm = hand;
    }

    public void respawn() {
    }

    public void closeContainer() {
        containerMenu = inventoryMenu;
    }

    protected int getContainerCounter() {
        return 0;
    }

    public void processPortalCooldown() {
    }

    public void displayClientMessage(Component message, boolean overlay) {
    }

    public void sendSystemMessage(Component message) {
    }

    public void handleEntityEvent(byte status) {
    }

    public void crit(Entity entity) {
    }

    public void magicCrit(Entity entity) {
    }

    public void openTextEdit(SignBlockEntity sign) {
    }

    public void openMinecartCommandBlock(MinecartCommandBlock minecart) {
    }

    public void openCommandBlock(CommandBlockEntity commandBlock) {
    }

    public void openStructureBlock(StructureBlockEntity structureBlock) {
    }

    public void openJigsawBlock(JigsawBlockEntity jigsawBlock) {
    }

    public void openItemGui(ItemStack stack, InteractionHand hand) {
    }

    public void onInventoryAction(ItemStack oldStack, ItemStack newStack, ClickAction action) {
    }
}
