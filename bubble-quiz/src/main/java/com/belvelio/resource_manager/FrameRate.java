/*
 * Timer task that repaints three screens on every tick, periodically asks the midlet for an ad,
 * and, while Midlet.logic is set, counts ticks toward a billboard check. Millisecond periods are
 * divided by Midlet.AppTimerSpeed, so all thresholds are tick counts.
 */
package com.belvelio.resource_manager;

import com.belvelio.essentials.DrawAll;
import com.belvelio.essentials.MenuScreen;
import com.belvelio.essentials.Midlet;
import com.belvelio.essentials.SplashScreen;

import common.Common;

import java.util.TimerTask;

public class FrameRate extends TimerTask {

	SplashScreen refreshSpashScreen;
	MenuScreen refreshScreenMenuScreen;
	DrawAll jokeScreen;

	int VcounterAdReq ;
	int Vcount = 5 ;
	Midlet midletContext;

	// ticks since the last billboard check, and the tick count that triggers it
	int adTickCounter=0;
	int adThreshold;
	
	public FrameRate(Midlet mc,SplashScreen screenSpashScreen, MenuScreen screenMenuScreen, DrawAll dm){
		refreshSpashScreen = screenSpashScreen;
		refreshScreenMenuScreen = screenMenuScreen;
		jokeScreen = dm;
		midletContext=mc;

		// With AppTimerSpeed 100 this gives 120 ticks for ad requests and 900 ticks for billboard
		// checks.
		VcounterAdReq = 12000/Midlet.AppTimerSpeed;	
		adThreshold=90000/Midlet.AppTimerSpeed;	

	}
	
	@Override
	public void run() {
		refreshSpashScreen.mypaint();
		refreshScreenMenuScreen.mypaint();
		jokeScreen.mypaint();
		Vcount++;
		// Vcount starts at 5, so the first request comes sooner; after the reset, requests follow
		// every VcounterAdReq ticks.
		if(VcounterAdReq == Vcount) {
			Vcount = 0;
			midletContext.VadRequest();
		}
		if(Midlet.logic){
			adTickCounter++;
			if(adTickCounter>=adThreshold && Midlet.AD_STATE==1) {
				adTickCounter = 0;
				
				if(Common.toDo_OVI())
				{
					done();
				}
			}
			if(adTickCounter>=adThreshold && Midlet.AD_STATE==2) {
				adTickCounter = 0;
				
				if(Common.toDo_OVI())
				{
					done();
				}
			}
		}

	}
	
	public  void change_AD_STATE(){
		Midlet.AD_STATE=2;		
		 // 180000 ms, e.g. 1800 ticks at speed 100, twice the initial threshold.
		 adThreshold=1*60*3000/Midlet.AppTimerSpeed;	
	}	
	
	public void done(){
		midletContext.showMidBillboard();
		change_AD_STATE();	
	}	
	
}
