/*
 * MIDlet entry point and holder of shared static state. The static block gives each image name a
 * slot index in ImageBank's 60-entry table. The constructor builds that table, loads three images
 * and creates the loading and main canvases. startApp shows the main canvas through
 * changeCanvas(-1), which later also switches the display between canvases by id. exit tears down
 * the game's static pools and images in turn and then ends the MIDlet.
 */
import java.util.Random;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class FY extends MIDlet {
    public static int mapX = 6, mapY = 3;
    public static short mapStrips = 4;

    public static int screen_w = 240, screen_h = 320, screen_full_h = 320;
    /**
     * Centres a 176x208 layout on the screen: (240-176)/2 = 32 and (320-208)/2 = 56.
     */
    public static int offX = (FY.screen_w - 176) / 2, offY = (FY.screen_full_h - 208) / 2;

    public static int key_softleft = -6, key_softright = -7;
    public static boolean newStart;
    public static Random random;
    public static FY instance;

    public static ImageBank rs;
    /**
     * Canvas ids for changeCanvas.
     */
    public static final byte CVS_LOGO = 0, CVS_MENU = 1, CVS_PLAY = 2, CVS_CHOICE_P = 3;
    /**
     * Size of ImageBank's table; every IMG_ index must stay below 60.
     */
    public static int IMAGES;


    public static int IMG_PLAYER1;
    public static int IMG_PLAYER2;
    public static int IMG_TANK;
    public static int IMG_ENEMY1;
    public static int IMG_ENEMY2;
    public static int IMG_ENEMY3;
    public static int IMG_ENEMY4;
    public static int IMG_ENEMY5;
    public static int IMG_ENEMY6;
    public static int IMG_ENEMY7;
    public static int IMG_ENEMY_BULLET1;
    public static int IMG_ENEMY_BULLET2;
    public static int IMG_ENEMY_BULLET3;
    public static int IMG_PROTECT;
    public static int IMG_STARTP;
    public static int IMG_MISSILE;

    public static int IMG_ENERGY;
    public static int IMG_PRIZE;
    public static int IMG_EXPLODE1;
    public static int IMG_BEHIT;
    public static int IMG_AC1_FireM;
    public static int IMG_AC1_FireR;
    public static int IMG_AC1_FireL;
    public static int IMG_AC2_FireS;
    public static int IMG_AC2_FireB;

    public static int IMG_POWER_UP;
    public static int IMG_BACK_GROUND;
    public static int IMG_TANK_TOU;
    public static int IMG_JI_TANK_T;
    public static int IMG_BOSS11;
    public static int IMG_BOSS12;
    public static int IMG_BOSS2;
    public static int IMG_BACK2;
    public static int IMG_BOSS31;
    public static int IMG_BOSS32;
    public static int IMG_ENG_PIC;
    public static int IMG_MISSILE_FIRE;
    public static int IMG_MISSILE_EXPLODE;
    public static int IMG_BACK4;
    public static int IMG_BACK41;
    public static int IMG_MOON;
    public static int IMG_JG;
    public static int IMG_GAMEOVER;
    public static int IMG_U0;
    public static int IMG_U1;
    public static int IMG_U2;
    public static int IMG_U3;
    public static int IMG_LOADING;
    public static int IMG_MING;
    public static int IMG_XINGKONG;
    public static int IMG_PAUSE;
    public static int IMG_SUCCESS;
    public static MainCanvas canvas;
    public static MenuCanvas newgame;
    public static LoadingCanvas logo;
    public static GameCanvas playCanvas;
    public static MenuCanvas3 choiceCvs;
    public static MenuCanvas2 menuCvs;

    public static int PLAYER_BULLET_NUM;

    static {
        PLAYER_BULLET_NUM = 50;

        IMAGES = 60;

        // Each index is a slot in ImageBank.images. All are distinct but not contiguous; 11, 39,
        // 40, 54 and 56–59 are given to no name here.
        IMG_PLAYER1 = 0;
        IMG_ENEMY1 = 1;
        IMG_EXPLODE1 = 3;
        IMG_ENEMY_BULLET1 = 4;
        IMG_POWER_UP = 5;
        IMG_ENEMY2 = 6;
        IMG_ENEMY3 = 7;
        IMG_ENEMY_BULLET2 = 8;
        IMG_BACK_GROUND = 9;
        IMG_MISSILE = 10;
        IMG_ENEMY4 = 12;
        IMG_ENEMY5 = 13;
        IMG_ENEMY6 = 14;
        IMG_ENEMY7 = 15;
        IMG_BACK4 = 16;
        IMG_BACK41 = 17;
        IMG_MOON = 18;
        IMG_XINGKONG = 19;
        IMG_ENEMY_BULLET3 = 20;
        IMG_PLAYER2 = 21;
        IMG_PROTECT = 22;
        IMG_STARTP = 23;
        IMG_PRIZE = 24;
        IMG_ENERGY = 25;
        IMG_AC1_FireM = 26;
        IMG_AC1_FireR = 27;
        IMG_AC1_FireL = 28;
        IMG_AC2_FireS = 29;
        IMG_AC2_FireB = 2;
        IMG_JG = 30;
        IMG_TANK_TOU = 31;
        IMG_TANK = 32;
        IMG_JI_TANK_T = 33;
        IMG_BEHIT = 34;
        IMG_BOSS11 = 35;
        IMG_BOSS12 = 36;
        IMG_BOSS2 = 37;
        IMG_BACK2 = 38;
        IMG_BOSS31 = 41;
        IMG_BOSS32 = 42;
        IMG_ENG_PIC = 43;
        IMG_MISSILE_FIRE = 44;
        IMG_MISSILE_EXPLODE = 45;
        IMG_GAMEOVER = 46;
        IMG_U0 = 47;
        IMG_U1 = 48;
        IMG_U2 = 49;
        IMG_U3 = 50;
        IMG_LOADING = 51;
        IMG_MING = 52;
        IMG_PAUSE = 53;
        IMG_SUCCESS = 55;
    }

    public FY() {
        // startApp does anything only while this is true.
        newStart = true;

        random = new Random();

        // Set before the canvases are built, because MainCanvas is handed FY.instance.
        instance = this;

        // The ImageBank must exist before loadImage fills its slots. PowerBar's static initializer
        // reads IMG_ENG_PIC from this table, so that image has to be loaded before PowerBar is
        // first used.
        FY.rs = new ImageBank(FY.IMAGES);
        ImageBank.loadImage(FY.IMG_LOADING, "/Loading.png");
        ImageBank.loadImage(FY.IMG_ENG_PIC, "/engpic.png");
        ImageBank.loadImage(FY.IMG_SUCCESS, "/tongguan.png");

        FY.logo = new LoadingCanvas();
        FY.canvas = new MainCanvas(FY.instance, FY.logo);
    }

    protected void destroyApp(boolean unconditional) {
        System.gc();
    }

    protected void pauseApp() {
    }

    protected void startApp() {
        // startApp also runs when the MIDlet resumes after a pause; this flag decides whether the
        // main canvas is started again.
        if (FY.newStart) {
            changeCanvas(-1);
        }
    }

    public static void exit() {
        FY.logo = null;
        FY.choiceCvs = null;
        // The play canvas is flagged to stop before its reference is dropped.
        FY.playCanvas.paused = true;
        FY.playCanvas.quit = true;
        FY.playCanvas = null;

        // Static tables and pools are released one subsystem at a time, with a gc request between
        // groups.
        Enemy.clearTables();
        System.gc();
        StageManager.releaseSpawnTables();
        System.gc();
        EnemyBulletPool.release();
        System.gc();
        SpaceBackground.release();
        System.gc();
        Cannons.release();
        SpriteManager.dispose();
        PlayerBulletPool.release();
        System.gc();

        EffectPool.releasePool();
        ItemPool.releaseItems();
        System.gc();

        BitmapFont.release();
        BulletPool.release();
        FY.menuCvs = null;
        System.gc();


        FY.playCanvas = null;
        CheatCode.release();

        // Reads FY.rs.count, so it must run before rs is cleared below.
        for (int i = 0; i < FY.rs.count; ++i)
            ImageBank.images[i] = null;

        ImageBank.images = null;
        FY.rs = null;

        BitmapFont.release();
        ShieldEffect.release();
        System.gc();

        // destroyApp only requests a gc; notifyDestroyed tells the platform the MIDlet has ended.
        FY.instance.destroyApp(true);
        FY.instance.notifyDestroyed();

        System.gc();
    }

    public static void changeCanvas(int id) {
        // -1 starts and shows the main canvas. 0 starts a new thread on the loading canvas on
        // every call. 1–3 show their canvas only if it already exists and otherwise leave the
        // display as it is. 5 creates the menu canvas on first use and reuses it after that. Any
        // other id does nothing.
        switch (id) {
            case -1:
                if (FY.canvas != null) FY.canvas.start();
                Display.getDisplay(FY.instance).setCurrent(FY.canvas);
                break;

            case CVS_LOGO:
                if (FY.logo != null) {
                    FY.logo.thread = new Thread(FY.logo);
                    FY.logo.thread.start();
                }
                Display.getDisplay(FY.instance).setCurrent(FY.logo);
                break;

            case CVS_MENU:
                if (FY.menuCvs != null) {
                    Display.getDisplay(FY.instance).setCurrent(FY.menuCvs);
                }
                break;

            case CVS_PLAY:
                if (FY.playCanvas != null) {
                    Display.getDisplay(FY.instance).setCurrent(FY.playCanvas);
                }
                break;

            case CVS_CHOICE_P:
                if (FY.choiceCvs != null) {
                    Display.getDisplay(FY.instance).setCurrent(FY.choiceCvs);
                }
                break;

            case 5:
                if (FY.newgame == null) {
                    FY.newgame = new MenuCanvas();
                    System.out.println("进入changeCanvas");
                    Display.getDisplay(FY.instance).setCurrent(FY.newgame);
                    break;
                } else {
                    Display.getDisplay(FY.instance).setCurrent(FY.newgame);
                    break;
                }

        }
    }
}
