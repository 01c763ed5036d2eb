// Stand-in for the host game's client: the options, interface, sound, sign-in keys and game mode ClientPlayer uses.
package unnamed;

import javax.annotation.Nullable;

public class Minecraft {
    public final Options options;
    public final Gui gui;
    public final MultiPlayerGameMode gameMode;
    public final ParticleEngine particleEngine = new ParticleEngine();
    @Nullable
    public Screen screen;
    private final SoundManager soundManager;
    public ProfileKeys profileKeys;
    private final Tutorial tutorial = new Tutorial();
    @Nullable
    public Entity cameraEntity;
    public boolean textFilteringEnabled;

    public Minecraft(Options options, Gui gui, SoundManager soundManager, ProfileKeys profileKeys, MultiPlayerGameMode gameMode) {
        this.options = options;
        this.gui = gui;
        this.soundManager = soundManager;
        this.profileKeys = profileKeys;
        this.gameMode = gameMode;
    }

    public ProfileKeys getProfileKeys() {
        return profileKeys;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public Tutorial getTutorial() {
        return tutorial;
    }

    @Nullable
    public Entity getCameraEntity() {
        return cameraEntity;
    }

    /**
     * Only stores the screen; the host game's version also removes the old screen and initialises
     * the new one.
     */
    public void setScreen(@Nullable Screen screen) {
        this.screen = screen;
    }

    public boolean isTextFilteringEnabled() {
        return textFilteringEnabled;
    }
}
