/*
 * Plays the bubble quiz in MicroEmulator through Phone, which allows one MIDlet a JVM, so the
 * class starts the Midlet once and each test first opens a new game from the menu. Tests read and
 * set static game state such as STATE, score, HIGH_SCORE and AD_STATE, and wait on the timer
 * thread with bounded polls.
 */
package com.belvelio.essentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvelio.drawables.Bubble;
import com.belvelio.drawables.DrawableObjects;
import com.belvelio.drawables.Question;
import com.belvelio.resource_manager.FrameRate;

import common.Phone;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class QuizTest {

    static Midlet midlet;
    static DrawAll game;
    static DrawableObjects objects;
    static Question question;

    @BeforeClass
    public static void start() {
        midlet = (Midlet) Phone.start(Midlet.class.getName());
        // Each splash paint counts a tick: paint through the splash time.
        while (Phone.current() == midlet.splash) {
            midlet.splash.mypaint();
        }
        Phone.waitFor(MenuScreen.class);
        game = midlet.game;
        // Read once and kept across games, so the tests rely on a new game reusing these same
        // objects.
        objects = game.objDrawable;
        question = objects.ques;
    }

    /**
     * Play from the menu.
     */
    @Before
    public void play() {
        midlet.showMenu();
        Phone.waitFor(MenuScreen.class);
        // Set directly so Play is chosen whatever the selection was.
        midlet.menu.CurrentSelection = MenuScreen.PLAY;
        // Select runs HandleOk and showGame, which resets the game and sets logic.
        midlet.menu.keyPressed(-5);
        Phone.waitFor(DrawAll.class);
        Phone.clearLog();
    }

    @Test
    public void aQuestionWithMovingBubblesOneRightOnAScrollingBackdropAndATimerThatCountsDown() throws Exception {
        assertEquals(DrawableObjects.maxBubbles, question.bubbles.length);
        int right = rightBubble();
        // The right bubble shows the answer as a decimal string.
        assertEquals("" + question.answer, question.bubbles[right].strVal);
        for (int i = 0; i < question.bubbles.length; i++) {
            assertTrue(i == right || !question.bubbles[i].rightAnswer);
        }
        // The array object itself is kept, so reading road[0] again later sees what the game wrote
        // in place.
        int road[] = (int[]) Phone.field(objects.bg_image1, "roadY");
        int roadTop = road[0];
        int x = question.bubbles[0].posX, y = question.bubbles[0].posY;
        Phone.sleep(100);
        assertTrue(roadTop != road[0]);
        Phone.sleep(2500);
        assertTrue(x != question.bubbles[0].posX || y != question.bubbles[0].posY);
        // After about 2.6 s the countdown has dropped below 100.
        assertTrue(objects.countTimer < 100);
    }

    @Test
    public void aTapOrAKeyAnswersRightUpOrWrongDownThenANewQuestionFollows() {
        // Bubble 0 is checked first, so no bubble over it takes the tap.
        Bubble first = question.bubbles[0];
        int side = DrawableObjects.bubbleSprite.getWidth();
        boolean firstRight = first.rightAnswer;
        // Taps the middle of bubble 0, taking posX and posY as the sprite's top-left corner.
        game.pointerPressed(first.posX + side / 2, first.posY + side / 2);
        // play left score at 0, so one answer makes it 1 or -1.
        assertEquals(firstRight ? 1 : -1, DrawableObjects.score);
        assertEquals(DrawAll.ANSWERED_STATE, DrawAll.STATE);
        // A new question replaces every bubble's value.
        first.strVal = "answered";
        waitWhileAnswered();
        assertFalse(first.strVal.equals("answered"));

        // The opposite answer brings score back to 0: 1 - 1 or -1 + 1.
        choose(!firstRight);
        game.keyPressed(-5);
        assertEquals(0, DrawableObjects.score);
        waitWhileAnswered();

        DrawableObjects.score = 9;
        choose(true);
        game.keyPressed(-5);
        // 9 + 1 = 10 enters the second band of ten.
        assertEquals(2, question.level);
    }

    @Test
    public void aNewHighScoreIsStoredAndReadAgainOnTheNextGame() {
        DrawableObjects.HIGH_SCORE = 0;
        objects.Score_Keeper(3);
        // With HIGH_SCORE 0 and score 0 + 3 = 3, the value 3 is stored.
        assertEquals("3", rms_counter.Get("highScore"));
        DrawableObjects.HIGH_SCORE = 0;
        play();
        assertEquals(3, DrawableObjects.HIGH_SCORE);
    }

    @Test
    public void whenTheTimerEndsTheScoreShowsUntilAKeyLeadsToTheMenuAndPlayStartsAfresh() throws Exception {
        // At 1 the next countdown ends the game; the loop waits up to 5 s.
        objects.countTimer = 1;
        for (int i = 0; i < 100 && !game.Game_Over_Congo; i++) {
            Phone.sleep(50);
        }
        assertEquals(DrawAll.GAME_OVER_STATE, DrawAll.STATE);
        assertEquals(0x191919, Phone.pixel(game, game.getWidth() / 2, game.getHeight() / 2));
        game.keyPressed(-2);
        Phone.waitFor(MenuScreen.class);

        play();
        assertFalse(game.Game_Over_Congo);
        assertEquals(DrawAll.PLAYING_STATE, DrawAll.STATE);
        assertEquals(0, DrawableObjects.score);
        assertTrue(objects.countTimer > 90);
    }

    @Test
    public void backByKeyOrButtonReturnsToTheMenu() {
        game.keyPressed(-7);
        Phone.waitFor(MenuScreen.class);
        play();
        // The bottom-right pixel also acts as back.
        game.pointerPressed(game.getWidth() - 1, game.getHeight() - 1);
        Phone.waitFor(MenuScreen.class);
    }

    @Test
    public void frameRateAsksForAnAdAndShowsTheBillboard() {
        // Only this test's FrameRate may count.
        midlet.timer.cancel();
        // 12000 / 100 = 120 ticks: no request through tick 114, the first at tick 115, the second
        // 120 ticks later.
        Phone.assertAdRequests(new FrameRate(midlet, midlet.splash, midlet.menu, game), 12000 / Midlet.AppTimerSpeed);

        // Back to before the first billboard, whatever earlier tests left.
        Midlet.AD_STATE = 1;
        FrameRate frameRate = new FrameRate(midlet, midlet.splash, midlet.menu, game);
        // 900 ticks, about 90 s; logic is true because play opened the game, so these ticks count
        // toward the billboard.
        runTicks(frameRate, 90000 / Midlet.AppTimerSpeed);
        assertEquals(1, Phone.count("VservAdBanner: show", 1));
        assertEquals(2, Midlet.AD_STATE);
    }

    @Test
    public void theLevelFollowsTheScoreBands() {
        int scores[] = {0, 9, 10, 19, 20, 29, 30, 99, -5};
        // Bands of ten: 0-9 level 1, 10-19 level 2, 20-29 level 3, 30 and up level 4; -5 also
        // gives 4.
        int levels[] = {1, 1, 2, 2, 3, 3, 4, 4, 4};
        for (int i = 0; i < scores.length; i++) {
            DrawableObjects.score = scores[i];
            // Adding 0 recomputes the level without changing score.
            objects.Score_Keeper(0);
            assertEquals("score " + scores[i], levels[i], question.level);
        }
    }

    @Test
    public void theHighScoreChangesOnlyWhenTheScorePassesIt() {
        DrawableObjects.HIGH_SCORE = 5;
        rms_counter.Set("highScore", "5");
        DrawableObjects.score = 4;
        // 4 + 1 = 5 only equals the high score, so it stays.
        objects.Score_Keeper(1);
        assertEquals(5, DrawableObjects.HIGH_SCORE);
        // 5 + 1 = 6 passes it, and the new value is also written to the store.
        objects.Score_Keeper(1);
        assertEquals(6, DrawableObjects.HIGH_SCORE);
        assertEquals("6", rms_counter.Get("highScore"));
    }

    /**
     * Moves the selection by key to the right bubble, or to a wrong one.
     */
    static void choose(boolean right) {
        // Each -2 moves the game's selection on; this loops until a bubble of the wanted kind is
        // selected.
        while (question.bubbles[game.CurrentSelection].rightAnswer != right) {
            game.keyPressed(-2);
        }
    }

    static int rightBubble() {
        for (int i = 0; i < question.bubbles.length; i++) {
            if (question.bubbles[i].rightAnswer) {
                return i;
            }
        }
        throw new AssertionError("no bubble holds the answer");
    }

    static void waitWhileAnswered() {
        for (int i = 0; i < 100 && DrawAll.STATE == DrawAll.ANSWERED_STATE; i++) {
            Phone.sleep(20);
        }
        assertEquals(DrawAll.PLAYING_STATE, DrawAll.STATE);
    }

    static void runTicks(FrameRate frameRate, int ticks) {
        for (int i = 0; i < ticks; i++) {
            frameRate.run();
        }
    }
}
