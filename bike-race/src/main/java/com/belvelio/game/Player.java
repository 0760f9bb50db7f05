/*
 * Holds the player's bike as a three-frame sprite and moves it left or right near the bottom of
 * the screen. GetImages must run before After_GetImages, Paint and the input handlers, because
 * they all use the sprite it builds. Key and touch handlers only set Moving, and the key handlers
 * also set the frame sequence. refreshScreen then steps playerX once per call for as long as
 * Moving stays left or right.
 */
package com.belvelio.game;

import Main.Common;

import com.belvelio.essentials.Midlet;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Player 
{
	public Sprite player;
	
	public int MaxPlayerSpriteCol = 3,MaxPlayerSpriteRow = 1;
	public int playerY,playerX;
	/**
	 * Frame indices into the sprite strip: 0 is centre, 1 faces right and 2 faces left.
	 */
	public int Frame_Left[] = { 2 };
	public int Frame_Center[] = { 0 };
	public int Frame_Right[] = { 1 };
	
	public boolean move;
	public int Moving_Left = 0,Moving_Center = 1,Moving_Right = 2;
	public int Moving;
	
	public void Before_GetImages()
	{
	}
	
	public void GetImages()
	{
		int Carsize = 0;
		// The base size comes from the shorter screen side: 1.5 times that side above 400
		// (landscape) or 320 (portrait), otherwise 1.7 times.
		if(Common.DeviceH < Common.DeviceW)
		{
			if(Common.DeviceH > 400)
			{
				Carsize = (int) (1.5*Common.DeviceH);
			}
			else
				Carsize = (int) (1.7*Common.DeviceH);
		}
		else
		{
			if(Common.DeviceW > 320)
			{
				Carsize = (int) (1.5*Common.DeviceW);
			}
			else
				Carsize = (int) (1.7*Common.DeviceW);
		}
		try {
			// Each frame is Carsize times (0.1 + (int)(DeviceH*0.1)/2 * 0.005); for a 240x320
			// screen Carsize is 408, the factor is 0.18, and a frame is 73 pixels, so the strip is
			// 219x73.
			Image temp = Common.Resizer(Image.createImage("/images/game/player.png"),
					MaxPlayerSpriteCol*(int) (Carsize*(0.1+(((int) ((Common.DeviceH*0.1)))/2)*0.005)),
					MaxPlayerSpriteRow*(int) (Carsize*(0.1+(((int) ((Common.DeviceH*0.1)))/2)*0.005)));
			player = new Sprite(temp, temp.getWidth() / MaxPlayerSpriteCol, temp.getHeight() / MaxPlayerSpriteRow);
			player.setFrameSequence(Frame_Center);
		} 
		catch (IOException e) 
		{
			System.out.println("PLAYER GET IMAGE");	
		}
	}
	
	public void After_GetImages()
	{
		// Centres the bike horizontally and rests its bottom on the bottom ad band plus
		// ExtraAdSpace.
		playerX = Common.DeviceW / 2 - player.getWidth() / 2;
		playerY = Common.DeviceH - Midlet.AdHeight-Midlet.ExtraAdSpace - player.getHeight();
		move=true;
		Moving = Moving_Center;
	}
	public void Paint(Graphics g)
	{
		player.setPosition(playerX, playerY);
		player.paint(g);
	}
	
	
	public void handleOkPressed()
	{
		
	}

	public void handleLeftPressed() 
	{
		Moving = Moving_Left;
		player.setFrameSequence(Frame_Left);
	}

	public void handleRightPressed() 
	{
		Moving = Moving_Right;
		player.setFrameSequence(Frame_Right);
	}

	public void handleOkReleased()
	{
		
	}
	
	public void handleLeftReleased()
	{
		Moving = Moving_Center;
		player.setFrameSequence(Frame_Center);
	}

	public void handleRightReleased() 
	{
		Moving = Moving_Center;
		player.setFrameSequence(Frame_Center);
	}
	
	public void pointerPressed(int x,int y)
	{
		// Only taps outside both ad bands steer, and a tap exactly at DeviceW/2 leaves Moving as
		// it was.
		if(x<Common.DeviceW/2 && y>Midlet.AdHeight && y<Common.DeviceH-Midlet.AdHeight)
			Moving = Moving_Left;
		else if(x>Common.DeviceW/2 && y>Midlet.AdHeight && y<Common.DeviceH-Midlet.AdHeight)
			Moving = Moving_Right;
	}
	
	public void pointerReleased(int x, int y)
	{
		Moving = Moving_Center;
	}
	
	public void refreshScreen()
	{
		if(Moving == Moving_Left)
			moveLeft();
		else if(Moving == Moving_Right)
			moveRight();
		
		// Each sequence holds a single frame, so nextFrame keeps the frame that the handlers
		// chose.
		player.nextFrame();
	}
	
	public void moveLeft()
	{
		// The bike moves a third of the sprite width per refresh, for example 24 pixels for a
		// 73-pixel frame. The bound is checked before the step, so X can end just below 0.
		if(playerX>0)
			playerX-=(player.getWidth()/3);
	}
	
	public void moveRight()
	{
		// The right bound is likewise checked before the step, so the bike can overshoot DeviceW
		// minus its width by less than one step.
		if(playerX<Common.DeviceW-player.getWidth())
			playerX+=(player.getWidth()/3);
	}
}
