package unnamed;

import com.belvelio.essentials.GameScreen;

import common.Common;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * The scrolling world: the background, the enemies and the obstacles. While the game plays, each
 * draw scrolls and updates them before painting them.
 */
public final class GameWorld
{
    /**
     * Pixels a tick that everything scrolls left; the background and enemies add scrollStep, the
     * obstacles boostSpeed plus 1.
     */
    public static int scrollSpeed = 2;
    public static int scrollStep = 1;
    public static int boostSpeed = 0;
    public static int enemyCount = 3;
    public static int obstacleCount = 2;
    /**
     * Shared by every enemy (8 frames) and every obstacle (4 frames).
     */
    public static Sprite enemySprite;
    public static Sprite obstacleSprite;

    private Background background;
    private Enemy enemies[] = new Enemy[enemyCount];
    private Obstacle obstacles[] = new Obstacle[obstacleCount];

    public GameWorld(GameScreen screen)
    {
        int side = Common.SCREEN_WIDTH / 10;
        enemySprite = loadSprite("/images/game/enemy.png", 8, side);
        obstacleSprite = loadSprite("/images/game/obstacle.png", 4, side);
        background = new Background(this);
        for (int i = 0; i < enemyCount; i++)
        {
            enemies[i] = new Enemy(this);
        }
        for (int i = 0; i < obstacleCount; i++)
        {
            obstacles[i] = new Obstacle(this);
        }
        reset();
    }

    private static Sprite loadSprite(String path, int frames, int side)
    {
        try
        {
            return new Sprite(Common.Resizer(Image.createImage(path), frames * side, side), side, side);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Places every enemy and obstacle at a random point off the right edge: each update moves one
     * that is past the left edge there.
     */
    public void reset()
    {
        for (int i = 0; i < enemyCount; i++)
        {
            enemies[i].x = -2 * enemySprite.getWidth();
            enemies[i].update();
        }
        for (int i = 0; i < obstacleCount; i++)
        {
            obstacles[i].x = -2 * obstacleSprite.getWidth();
            obstacles[i].update();
        }
    }

    public void draw(Graphics g)
    {
        if (GameScreen.state == 1)
        {
            background.scroll();
            for (int i = 0; i < enemyCount; i++)
            {
                enemies[i].update();
            }
            for (int i = 0; i < obstacleCount; i++)
            {
                obstacles[i].update();
            }
            enemySprite.nextFrame();
            obstacleSprite.nextFrame();
        }

        background.drawBackground(g);
        for (int i = 0; i < enemyCount; i++)
        {
            enemySprite.setPosition(enemies[i].x, enemies[i].y);
            enemySprite.paint(g);
        }
        for (int i = 0; i < obstacleCount; i++)
        {
            obstacleSprite.setPosition(obstacles[i].x, obstacles[i].y);
            obstacleSprite.paint(g);
        }
    }
}
