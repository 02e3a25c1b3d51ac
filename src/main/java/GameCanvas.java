/*
 * Runs the in-game screen. A background thread ticks the game every 50 ms and requests repaints,
 * while key events and paint steer it through a title overlay, a popup menu with save, help and
 * confirm screens, stage transitions, and the game-over or success endings. Three volatile flags,
 * quit, paused and idle, gate the nested loops in run. The thread only returns, switching to the
 * menu canvas, once all three are true, so every ending sets them together. gamePaused, set by
 * hideNotify, swaps the scene for a pause screen until the next key press, and progress is kept as
 * a single record in a record store.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

final class GameCanvas extends Canvas implements Runnable {
    /**
     * Copied from FY.screen_w and FY.screen_h in the constructor; ItemPool reads them for its clip
     * and its bottom cut-off.
     */
    public static int canvasWidth;
    public static int canvasHeight;
    private Thread thread;
    /**
     * run checks quit, paused and idle from the outermost loop inwards, and the game ticks only
     * while all three are false.
     */
    public volatile boolean quit;
    public volatile boolean paused;
    private volatile boolean idle;
    /**
     * Transition frame counter, 0 to 32, advanced once per paintTransition call; a new thread
     * starts it at 16, so a pending transition begins halfway through.
     */
    private int frame;
    /**
     * Static, so setChoiceMode can request a stage-entry transition before the canvas is shown;
     * paint and run both check it each frame.
     */
    public static boolean transitioning;
    private boolean dirty;
    private String exitPrompt = "退出游戏？";
    private String yesLabel = "是";
    private String noLabel = "否";
    /**
     * Set outside this class to trigger a six-paint white flash; paint clears it once flashFrame
     * passes 5.
     */
    boolean flash;
    private int flashFrame;
    private Image gameOverImage;
    private Image successImage;
    /**
     * Counts paints of the game-over image; reset to 0 whenever a new run thread starts.
     */
    private int gameOverFrame;
    /**
     * Static pause flag set by hideNotify; while true, paint shows the pause screen and the next
     * key press resumes play instead of acting as input.
     */
    private static boolean gamePaused = false;
    /**
     * Holds the last key code; each handled key overwrites it with 8888.
     */
    private int lastKey;
    /**
     * True until -6 dismisses the title overlay; while it is shown, paint keeps setting idle, so
     * the run loop does not tick.
     */
    private boolean titleShowing;
    private Image tipImage;
    private Image buttonImage;
    private Image smallImage;
    /**
     * Set once the success condition is met; paint then shows the success image for 101 frames
     * before ending the run.
     */
    static boolean successShown = false;
    private int successFrame = 0;
    /**
     * savedLife, savedStage, savedScore and savedSecondRound are filled by loadProgress;
     * hasSavedGame comes from the record's second boolean.
     */
    public static int savedLife;
    public static int savedStage;
    public static long savedScore;
    public static boolean savedSecondRound;
    public static boolean hasSavedGame = false;
    /**
     * paint draws the popup, confirm, help and save-done screens after the scene, in that order.
     */
    private boolean menuVisible = false;
    private boolean confirmShown = false;
    private boolean helpShown = false;
    private boolean saveDone = false;
    /**
     * Static, so the popup selection survives across canvas instances; the up and down handlers
     * keep it in 0..3.
     */
    private static int menuCursor;
    /**
     * Popup, help and save screens measure with it.
     */
    private Font menuFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private String[] menuItems = new String[]{"保存游戏", "返回游戏", "游戏帮助", "返回主菜单"};
    /**
     * While true, the run loop skips every update and only repaints, which freezes play behind the
     * popup screens.
     */
    private boolean inGamePause;
    private String[] helpLines = new String[]{"方向控制: 上,下,左,右", "启动防护罩: 数字键 7", "特殊攻击:数字键 9", "能量长满一级才能使用", "防护罩或特殊攻击。"};

    /**
     * Sets quit, paused and idle all true, so the first showNotify sees quit and starts a fresh
     * game thread. Failures while loading the images are ignored and leave those fields null.
     */
    public GameCanvas() {
        this.titleShowing = true;
        this.menuVisible = false;
        this.confirmShown = false;
        this.helpShown = false;
        this.saveDone = false;
        this.inGamePause = false;
        gamePaused = false;

        try {
            if (this.tipImage == null) {
                this.tipImage = Image.createImage("/tishi.png");
            }

            this.buttonImage = Image.createImage("/button.png");
            this.smallImage = Image.createImage("/small.png");
        } catch (Exception e) {
        }

        this.setFullScreenMode(true);
        this.dirty = false;
        FY.newStart = false;
        this.paused = true;
        this.idle = true;
        this.quit = true;
        // The game-over and success images are taken from the shared ImageBank rather than loaded
        // here.
        this.gameOverImage = ImageBank.images[FY.IMG_GAMEOVER];
        this.successImage = ImageBank.images[FY.IMG_SUCCESS];
        this.frame = 0;
        transitioning = false;
        canvasWidth = FY.screen_w;
        canvasHeight = FY.screen_h;
    }

    /**
     * Handles a key either as game input or, while gamePaused is set, as the resume key. The arrow
     * codes also drive the popup cursor, so pressing up or down in the menu also sets the ship's
     * movement flags.
     */
    public final void keyPressed(int keyCode) {
        this.lastKey = keyCode;
        if (!gamePaused) {
            switch(keyCode) {
                // -7 opens the popup over the game, but not over the title, and closes any
                // confirm, help or save-done screen, so it also serves as the way back from those
                // screens.
                case -7:
                    if (!this.titleShowing) {
                        this.inGamePause = true;
                        this.menuVisible = true;
                        if (this.confirmShown) {
                            this.confirmShown = false;
                            System.out.println("ispuse=" + this.inGamePause);
                        }

                        if (this.helpShown) {
                            this.helpShown = false;
                        }

                        if (this.saveDone) {
                            this.saveDone = false;
                        }
                    }

                    this.lastKey = 8888;
                    break;
                // -6 has two jobs. On the confirm screen it sets all three loop flags so run exits
                // to the menu canvas. Over the title it drops the title images and clears idle, so
                // ticking starts.
                case -6:
                    if (this.confirmShown) {
                        this.inGamePause = false;
                        this.confirmShown = false;
                        this.paused = true;
                        this.idle = true;
                        this.quit = true;
                        gamePaused = false;
                    }

                    if (this.titleShowing) {
                        this.titleShowing = false;
                        this.idle = false;
                        this.tipImage = null;
                        this.buttonImage = null;
                    }

                    this.lastKey = 8888;
                    break;
                // -5 activates the highlighted popup entry and does nothing while the popup is
                // hidden.
                case -5:
                    if (this.menuVisible) {
                        switch(menuCursor) {
                            // Entry 0 writes the current run into the record and shows the
                            // save-done screen; the field order must match what loadProgress
                            // reads.
                            case 0:
                                this.saveDone = true;
                                RecordStore store = null;
                                try {
                                    store = RecordStore.openRecordStore("StageControl.nowStage", true);
                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                    DataOutputStream out = new DataOutputStream(stream);
                                    // loadProgress skips the first boolean; the second, true here,
                                    // becomes hasSavedGame.
                                    out.writeBoolean(false);
                                    out.writeBoolean(true);
                                    out.writeInt(ShipController.lives);
                                    out.writeInt(StageManager.stageIndex);
                                    out.writeLong(ShipController.score);
                                    out.writeBoolean(StageManager.hardMode);
                                    byte[] bytes = stream.toByteArray();
                                    // Once a record exists it is overwritten as ID 1, so the store
                                    // holds a single save.
                                    if (store.getNumRecords() > 0) {
                                        store.setRecord(1, bytes, 0, bytes.length);
                                    } else {
                                        store.addRecord(bytes, 0, bytes.length);
                                    }

                                    stream.close();
                                    store.closeRecordStore();
                                    System.out.println("Player.life==" + ShipController.lives + "Player.score==" + ShipController.score);
                                } catch (Exception e) {
                                    System.out.println("Can't save Role RMS");
                                    try {
                                        if (store != null) {
                                            store.closeRecordStore();
                                        }
                                    } catch (Exception ce) {
                                    }
                                }
                                break;
                            // Entry 1 hides the popup and clears inGamePause, so the run loop
                            // resumes updates.
                            case 1:
                                this.inGamePause = false;
                                this.menuVisible = false;
                                System.out.println("ok");
                                this.repaint();
                                break;
                            case 2:
                                this.helpShown = true;
                                this.menuVisible = false;
                                break;
                            // Entry 3 swaps the popup for the confirm screen, where -6 ends the
                            // run.
                            case 3:
                                this.menuVisible = false;
                                this.confirmShown = true;
                                break;
                            default:
                                break;
                        }
                    }

                    this.lastKey = 8888;
                    break;
                case -4:
                    ShipController.moveRight = true;
                    this.lastKey = 8888;
                    break;
                case -3:
                    ShipController.moveLeft = true;
                    this.lastKey = 8888;
                    break;
                // Down also moves the popup cursor with wrap-around, so from 3 it goes to 0.
                case -2:
                    ShipController.moveDown = true;
                    if (this.menuVisible) {
                        ++menuCursor;
                        if (menuCursor > 3) {
                            menuCursor = 0;
                        }
                    }

                    this.lastKey = 8888;
                    break;
                // Up wraps the other way, from 0 to 3.
                case -1:
                    ShipController.moveUp = true;
                    if (this.menuVisible) {
                        --menuCursor;
                        if (menuCursor < 0) {
                            menuCursor = 3;
                        }
                    }

                    this.lastKey = 8888;
            }

            // The number keys are checked after the switch, so they act whatever the popup state
            // is; keyReleased clears bonusActive again.
            if (keyCode == KEY_NUM9) {
                ShipController.bonusActive = true;
            }

            if (keyCode == KEY_NUM7) {
                ShieldEffect.trigger();
            }

            // With CheatCode.matched[2] set, key 2 toggles playerType between 1 and 2 and swaps
            // the ship image to match.
            if (keyCode == KEY_NUM2 && CheatCode.matched[2]) {
                if (ShipController.playerType == 1) {
                    ShipController.playerType = 2;
                    ShipController.player.image = ImageBank.images[FY.IMG_PLAYER2];
                    return;
                }

                ShipController.playerType = 1;
                ShipController.player.image = ImageBank.images[FY.IMG_PLAYER1];
                return;
            }
        } else {
            gamePaused = false;
            this.lastKey = 8888;
            if (this.quit) {
                StageManager.hardMode = false;
                StageManager.stageNames[0] = new String("STAGE 1-1");
                StageManager.stageNames[1] = new String("STAGE 1-2");
                StageManager.stageNames[2] = new String("STAGE 1-3");
                StageManager.stageNames[3] = new String("STAGE 1-4");
                StageManager.stageNames[4] = new String("STAGE 1-5");
                this.gameOverFrame = 0;
                this.successFrame = 0;
                this.flash = false;
                this.flashFrame = 0;
                this.quit = false;
                this.paused = false;
                this.idle = false;
                this.thread = null;
                this.thread = new Thread(this);
                this.frame = 16;
                this.thread.start();
            } else {
                this.paused = false;
                this.idle = false;
            }

            this.lastKey = 8888;
            System.gc();
        }

    }

    /**
     * Prepares the stage before the canvas is shown. A new game sets stageIndex to -1 and
     * transitioning, so the transition's frame 17 starts stage 0 (-1 + 1). A continue reloads the
     * stage through restartStage and sets no transition.
     */
    public static void setChoiceMode(boolean newStart) {
        if (newStart) {
            transitioning = true;
            StageManager.stageIndex = -1;
            StageManager.startStage(-1);
            ShipController.setPlayerType(FY.choiceCvs.menuSelection);
        } else {
            transitioning = false;
            StageManager.restartStage();
            ShipController.startLevel(FY.choiceCvs.menuSelection);
        }

    }

    /**
     * Clears the movement flag for each released arrow, using the same codes that keyPressed sets.
     */
    protected final void keyReleased(int keyCode) {
        switch(keyCode) {
            case -4:
                ShipController.moveRight = false;
                break;
            case -3:
                ShipController.moveLeft = false;
                break;
            case -2:
                ShipController.moveDown = false;
                break;
            case -1:
                ShipController.moveUp = false;
        }

        // Releasing 9, 110 or 109 ends the special attack.
        if (keyCode == KEY_NUM9 || keyCode == 110 || keyCode == 109) {
            ShipController.bonusActive = false;
        }

    }

    /**
     * Draws one frame: the pause screen, or else the transition or the scene with its overlays,
     * followed by the flash, game-over and success sequences, which also end the run when their
     * counts run out. Anchor 3 centres, 17 is top-centre, 20 top-left, 33 bottom-centre and 36
     * bottom-left.
     */
    public final void paint(Graphics graphics) {
        if (!gamePaused) {
            if (transitioning) {
                this.paintTransition(graphics, 0);
            } else if (this.lastKey != 888) {
                SpaceBackground.draw(graphics);
                SpriteManager.drawAll(graphics);
                PlayerBulletPool.drawBullets(graphics);
                PowerBar.draw(graphics);
                EnemyBulletPool.drawBullets(graphics);
                BulletPool.drawAll(graphics);
                Cannons.drawCannons(graphics);
                ShipController.drawPlayer(graphics);
                ItemPool.drawItems(graphics);
                ShieldEffect.draw(graphics);
                EffectPool.drawAll(graphics);
                if (!CheatCode.unlocked) {
                    BitmapFont.drawScore(graphics, 10, 0, ShipController.score);
                }

                ShipController.drawLives(graphics, FY.screen_w - 56, 0);
                // Drawing the title sets idle again on every paint, which holds the run loop until
                // -6 clears it.
                if (this.titleShowing) {
                    graphics.setClip(0, 0, canvasWidth, canvasHeight);
                    graphics.drawImage(this.tipImage, canvasWidth >> 1, canvasHeight >> 1, 3);
                    graphics.drawImage(this.buttonImage, 1, canvasHeight, 36);
                    graphics.setClip(0, 0, 10, 10);
                    this.idle = true;
                }

                // While stageActive is set, the current stage name is drawn from stageNames,
                // indexed by stageIndex.
                if (StageManager.stageActive) {
                    BitmapFont.drawText(graphics, 50 + FY.offX, 90, StageManager.stageNames[StageManager.stageIndex]);
                }

                graphics.drawImage(this.smallImage, canvasWidth >> 1, canvasHeight, 33);
                if (this.menuVisible) {
                    this.drawPopup(graphics);
                }

                if (this.confirmShown) {
                    this.drawConfirm(graphics);
                }

                if (this.helpShown) {
                    this.drawHelp(graphics);
                }

                if (this.saveDone) {
                    this.drawSaveDone(graphics);
                }
            }

            // The flash fills the screen white on flashFrame 0, 3 and 5 and lasts six paints in
            // all.
            if (this.flash) {
                if (this.flashFrame == 0 || this.flashFrame == 3 || this.flashFrame == 5) {
                    graphics.setClip(0, 0, FY.screen_w, FY.screen_h);
                    graphics.setColor(255, 255, 255);
                    graphics.fillRect(0, 0, FY.screen_w, FY.screen_h);
                }

                // In the second round, a flash at stage index 3 also starts the success sequence.
                if (StageManager.hardMode && StageManager.stageIndex == 3) {
                    successShown = true;
                    graphics.setClip(0, 0, FY.screen_w, FY.screen_h);
                    graphics.drawImage(this.successImage, FY.screen_w / 2, 90, 17);
                }

                ++this.flashFrame;
                if (this.flashFrame > 5) {
                    this.flashFrame = 0;
                    this.flash = false;
                }
            }

            if (ShipController.gameOver) {
                // The game-over image stays for 101 paints (gameOverFrame 0..100). After that, the
                // mode-1 transition ends the loop.
                if (this.gameOverFrame <= 100) {
                    graphics.drawImage(this.gameOverImage, FY.screen_w / 2, 90, 17);
                    ++this.gameOverFrame;
                } else {
                    this.paintTransition(graphics, 1);
                }
            }

            // The success image shows for 101 paints (successFrame 0..100); after that all loop
            // flags are set and a mode-1 transition ends the run.
            if (successShown) {
                if (this.successFrame > 100) {
                    this.inGamePause = false;
                    this.confirmShown = false;
                    this.paused = true;
                    this.idle = true;
                    this.quit = true;
                    this.paintTransition(graphics, 1);
                } else {
                    graphics.setClip(0, 0, FY.screen_w, FY.screen_h);
                    graphics.drawImage(this.successImage, FY.screen_w / 2, 90, 17);
                    ++this.successFrame;
                }
            }
        } else {
            graphics.setColor(0);
            graphics.fillRect(0, 0, FY.screen_w, FY.screen_h);
            graphics.setClip(0, 0, FY.screen_w, FY.screen_h);
            graphics.setColor(16777215);
            graphics.drawString("游戏暂停", FY.screen_w / 2, FY.screen_h / 2, 17);
            graphics.drawString("按任意键继续", FY.screen_w / 2, FY.screen_h / 2 + 25, 17);
        }

    }

    /**
     * Each tick sleeps 50 ms, then updates the stage, the entities and the collisions in this
     * order, unless inGamePause is set, and requests a repaint. During transitions,
     * serviceRepaints makes the transition paint finish before the next tick. Once idle is true,
     * the inner loop stops ticking and the outer loops spin until the flags change. With all three
     * flags true, the thread flushes repaints, switches to the menu canvas and returns.
     */
    public final void run() {
        while(true) {
            while(!this.quit) {
                while(!this.paused) {
                    while(!this.idle) {
                        try {
                            Thread.sleep(50L);
                            if (!this.inGamePause) {
                                StageManager.updateStage();
                                updateAll();
                                SpriteManager.checkCollisions();
                                ItemPool.collectItems();
                                EnemyBulletPool.checkCollisions();
                                PlayerBulletPool.releaseLanes();
                            } else {
                                System.out.println("ispuse run");
                                this.repaint();
                                this.serviceRepaints();
                            }

                            this.repaint();
                            if (transitioning) {
                                this.serviceRepaints();
                            }
                        } catch (InterruptedException e) {
                        }
                    }
                }
            }

            this.serviceRepaints();
            FY.changeCanvas(FY.CVS_MENU);
            return;
        }
    }

    /**
     * Advances each entity group by one tick; run checks collisions afterwards, so they see the
     * new positions.
     */
    public static void updateAll() {
        ShipController.update();
        SpriteManager.updateAll();
        PlayerBulletPool.updateBullets();
        EffectPool.updateAll();
        EnemyBulletPool.updateBullets();
        ItemPool.updateItems();
        SpaceBackground.update();
        BulletPool.updateAll();
        ShieldEffect.update();
        Cannons.updateCannons();
        PowerBar.tick();
    }

    /**
     * Runs one step of a stripe transition over frames 0 to 32 and draws the scene beneath the
     * stripes. Frame 0 clears the stripes and frame 17 makes them opaque. Mode 0 advances the
     * stage at frame 17; mode 1 sets all loop flags during frames 16..20, so the run ends.
     */
    private void paintTransition(Graphics graphics, int mode) {
        if (this.frame == 0) {
            StripeFade.setStripesClear();
        }

        StripeFade.updateStripes();
        if (this.frame > 15 && this.frame <= 20) {
            if (this.frame == 17 && mode == 0) {
                int nextStage;
                // Past stage index 4 the round flips, the stages are renamed and play resumes at
                // index 1. For example, from stageIndex 4, nextStage is 5, so hardMode toggles and
                // nextStage becomes 1.
                if ((nextStage = StageManager.stageIndex + 1) > 4) {
                    if (!StageManager.hardMode) {
                        StageManager.hardMode = true;
                        StageManager.stageNames[0] = new String("STAGE 2-1");
                        StageManager.stageNames[1] = new String("STAGE 2-1");
                        StageManager.stageNames[2] = new String("STAGE 2-2");
                        StageManager.stageNames[3] = new String("STAGE 2-3");
                        StageManager.stageNames[4] = new String("STAGE 2-4");
                    } else {
                        StageManager.hardMode = false;
                        StageManager.stageNames[0] = new String("STAGE 1-1");
                        StageManager.stageNames[1] = new String("STAGE 1-2");
                        StageManager.stageNames[2] = new String("STAGE 1-3");
                        StageManager.stageNames[3] = new String("STAGE 1-4");
                        StageManager.stageNames[4] = new String("STAGE 1-5");
                    }

                    nextStage = 1;
                }

                // This check uses stageIndex before it advances, so finishing index 3 in hardMode
                // shows the success image instead of starting a stage.
                if (StageManager.hardMode && StageManager.stageIndex == 3) {
                    successShown = true;
                    graphics.setClip(0, 0, FY.screen_w, FY.screen_h);
                    graphics.drawImage(this.successImage, FY.screen_w / 2, 90, 17);
                } else {
                    StageManager.startStage(nextStage);
                }

                // The ship is recentred near the bottom of the screen for the new stage.
                ShipController.player.y = FY.screen_h - 30;
                ShipController.player.x = FY.screen_w / 2;
            }

            if (mode == 1) {
                this.paused = true;
                this.idle = true;
                this.quit = true;
            }
        }

        if (this.frame == 17) {
            StripeFade.setStripesOpaque();
        }

        // When frame passes 32 it wraps to 0 and transitioning ends, so the next transition starts
        // with a stripe clear.
        ++this.frame;
        if (this.frame > 32) {
            this.frame = 0;
            transitioning = false;
        }

        SpaceBackground.draw(graphics);
        PowerBar.draw(graphics);
        SpriteManager.drawAll(graphics);
        PlayerBulletPool.drawBullets(graphics);
        EnemyBulletPool.drawBullets(graphics);
        BulletPool.drawAll(graphics);
        Cannons.drawCannons(graphics);
        ShipController.drawPlayer(graphics);
        ItemPool.drawItems(graphics);
        ShieldEffect.draw(graphics);
        EffectPool.drawAll(graphics);
        graphics.setColor(0, 0, 0);
        if (!CheatCode.unlocked) {
            BitmapFont.drawScore(graphics, 10, 0, ShipController.score);
        }

        ShipController.drawLives(graphics, FY.screen_w - 46, 0);
        // stageIndex is -1 before a new game's first stage starts, so the name is drawn only once
        // the index is valid.
        if (StageManager.stageIndex >= 0 && StageManager.stageActive) {
            BitmapFont.drawText(graphics, 50 + FY.offX, 90, StageManager.stageNames[StageManager.stageIndex]);
        }

        if (ShipController.gameOver) {
            graphics.drawImage(this.gameOverImage, FY.screen_w / 2, 90, 17);
        }

        StripeFade.drawStripes(graphics);
    }

    /**
     * When the canvas appears outside the paused state, this starts a fresh run thread if the
     * previous one ended (quit), or otherwise lets the existing loop tick again. While gamePaused
     * is set it does nothing, leaving the resume to the next key press.
     */
    protected final void showNotify() {
        if (!gamePaused) {
            this.lastKey = 8888;
            if (this.quit) {
                // A new game (setChoiceMode(true) sets transitioning) starts in round 1; a continue
                // keeps the round that restartStage loaded from the save.
                StageManager.hardMode = StageManager.hardMode && !transitioning;
                StageManager.stageNames[0] = new String(StageManager.hardMode ? "STAGE 2-1" : "STAGE 1-1");
                StageManager.stageNames[1] = new String(StageManager.hardMode ? "STAGE 2-1" : "STAGE 1-2");
                StageManager.stageNames[2] = new String(StageManager.hardMode ? "STAGE 2-2" : "STAGE 1-3");
                StageManager.stageNames[3] = new String(StageManager.hardMode ? "STAGE 2-3" : "STAGE 1-4");
                StageManager.stageNames[4] = new String(StageManager.hardMode ? "STAGE 2-4" : "STAGE 1-5");
                this.gameOverFrame = 0;
                this.successFrame = 0;
                this.flash = false;
                this.flashFrame = 0;
                this.quit = false;
                this.paused = false;
                this.idle = false;
                this.thread = null;
                this.thread = new Thread(this);
                // Starting at frame 16 means a pending new-game transition reaches frame 17, and
                // so stage 0, on its second paint.
                this.frame = 16;
                this.thread.start();
            } else {
                this.paused = false;
                this.idle = false;
            }

            this.lastKey = 8888;
            System.gc();
        }

    }

    /**
     * When the screen is lost during a run, play pauses. gamePaused selects the pause screen, the
     * movement flags are cleared so the ship does not keep drifting after resume, and paused and
     * idle stop the ticking without ending the thread.
     */
    protected final void hideNotify() {
        if (!this.quit) {
            gamePaused = true;
            System.out.println("暂停界面");
            ShipController.moveDown = false;
            ShipController.moveLeft = false;
            ShipController.moveRight = false;
            ShipController.moveUp = false;
            this.paused = true;
            this.idle = true;
        }

    }

    /**
     * Draws the menu on black, with the selected entry in red and the rest in blue. Entry i sits
     * (3 - i) font heights above the centre. For example, with a font height of 12 and a screen
     * height of 208, entries 0..3 land at y 68, 80, 92 and 104.
     */
    private void drawPopup(Graphics graphics) {
        graphics.setClip(0, 0, FY.screen_w, FY.screen_h);
        graphics.setColor(0);
        graphics.fillRect(0, 0, FY.screen_w, FY.screen_h);
        graphics.setFont(this.menuFont);

        for(int index = 0; index < this.menuItems.length; ++index) {
            if (menuCursor == index) {
                graphics.setColor(255, 0, 0);
            } else {
                graphics.setColor(0, 0, 255);
            }

            graphics.drawString(this.menuItems[index], FY.screen_w / 2 - 2 * this.menuFont.charWidth('我') + 1, FY.screen_h / 2 - this.menuFont.getHeight() * (3 - index), 20);
        }

    }

    /**
     * Reads the record written by the popup or by saveProgress into the saved fields, skipping the
     * first boolean. With no record the fields keep their values, and any exception is swallowed,
     * which also leaves them unchanged.
     */
    public static void loadProgress() {
        try {
            RecordStore store = RecordStore.openRecordStore("StageControl.nowStage", true);
            if (store.getNumRecords() > 0) {
                ByteArrayInputStream stream = new ByteArrayInputStream(store.getRecord(1));
                DataInputStream in = new DataInputStream(stream);
                in.readBoolean();
                hasSavedGame = in.readBoolean();
                savedLife = in.readInt();
                savedStage = in.readInt();
                savedScore = in.readLong();
                savedSecondRound = in.readBoolean();
                in.close();
                stream.close();
            }

            store.closeRecordStore();
        } catch (Exception e) {
        }

    }

    // Overwrites the stored record with an empty fresh-start entry.
    public static void saveProgress() {
        RecordStore store = null;
        try {
            store = RecordStore.openRecordStore("StageControl.nowStage", true);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(stream);
            // The second boolean written here is false, so a later loadProgress sets hasSavedGame
            // to false.
            out.writeBoolean(true);
            out.writeBoolean(false);
            out.writeInt(0);
            out.writeInt(0);
            out.writeLong(0L);
            out.writeBoolean(false);
            byte[] bytes = stream.toByteArray();
            if (store.getNumRecords() > 0) {
                store.setRecord(1, bytes, 0, bytes.length);
            } else {
                store.addRecord(bytes, 0, bytes.length);
            }

            stream.close();
            store.closeRecordStore();
            System.out.println("Player.life==" + ShipController.lives + "Player.score==" + ShipController.score);
        } catch (Exception e) {
            System.out.println("Can't save Role RMS");
            try {
                if (store != null) {
                    store.closeRecordStore();
                }
            } catch (Exception ce) {
            }
        }

    }

    /**
     * Positions are measured in widths of one wide character from menuFont: the message sits left
     * of centre and the return label at the bottom right.
     */
    private void drawSaveDone(Graphics graphics) {
        graphics.setClip(0, 0, FY.screen_w, FY.screen_h);
        graphics.setColor(0);
        graphics.fillRect(0, 0, FY.screen_w, FY.screen_h);
        graphics.setColor(0, 255, 255);
        graphics.drawString("保存成功!", FY.screen_w / 2 - 2 * this.menuFont.charWidth('饭'), FY.screen_h / 2 - this.menuFont.getHeight(), 20);
        graphics.drawString("返回", FY.screen_w - 2 * this.menuFont.charWidth('饭'), FY.screen_h - this.menuFont.getHeight(), 20);
    }

    /**
     * The bold font is used only to measure the bottom labels. Colour -1 draws white, because
     * setColor keeps the low 24 bits, 0xFFFFFF. On this screen -6 confirms and -7 returns to the
     * popup.
     */
    private void drawConfirm(Graphics graphics) {
        Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        graphics.setClip(0, 0, FY.screen_w, FY.screen_h);
        graphics.setColor(0);
        graphics.fillRect(0, 0, FY.screen_w, FY.screen_h);
        graphics.setColor(-1);
        graphics.drawString("确认回菜单", FY.screen_w >> 1, FY.screen_h >> 1, 17);
        graphics.drawString("是", 2, FY.screen_h - font.getHeight() - 5, 0);
        graphics.drawString("否", FY.screen_w - font.stringWidth("否") - 5, FY.screen_h - font.getHeight() - 5, 0);
    }

    /**
     * Each help line sits one font height plus 1 pixel below the previous one, starting at y 0;
     * with a height of 12, the lines fall at 0, 13, 26, 39 and 52.
     */
    private void drawHelp(Graphics graphics) {
        graphics.setClip(0, 0, FY.screen_w, FY.screen_h);
        graphics.setColor(0);
        graphics.fillRect(0, 0, FY.screen_w, FY.screen_h);
        graphics.setFont(this.menuFont);
        graphics.setColor(255, 255, 255);

        for(int index = 0; index < this.helpLines.length; ++index) {
            graphics.drawString(this.helpLines[index], 5, (this.menuFont.getHeight() + 1) * index, 20);
        }

        graphics.drawString("返回", FY.screen_w - 2 * this.menuFont.charWidth('饭'), FY.screen_h - this.menuFont.getHeight(), 20);
    }
}
