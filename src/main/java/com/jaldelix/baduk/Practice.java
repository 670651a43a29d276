/*
 * Runs a 9x9 practice board on a cocos2d layer. The constructor builds the title, five mode
 * buttons with labels, a back button and two highlight sprites. LockCondition stores the chosen
 * mode in Constants.OptionLock. A touch inside the board band then gets a stone from
 * ConvertSprite, snaps it to a grid point with GetPlotSpace, and places it if getOVerlap finds
 * that point free. The running list is shared by placing, Remove and removeonShake, and a sharp
 * enough accelerometer change clears every stone.
 */
package com.jaldelix.baduk;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class Practice extends CCColorLayer {
	
	Sensor sensor;
	SensorManager sensorManger;
	/**
	 * Compared against the scaled change in summed acceleration per millisecond computed in
	 * onSensorChanged.
	 */
	private static final int FORCE_THRESHOLD = 900;
	boolean flag=true;
	boolean removeFlag=false;
	int Total=0;
	/**
	 * Starts at -1, so the first reading always passes the 100 ms gate, but its huge diffTime
	 * makes the computed force near zero.
	 */
	private long lastUpdate = -1;
	private float current_x, current_y, current_z;
	private float last_x, last_y, last_z;
	private long currentTime = -1;
	private final int DATA_X = 0;
	private final int DATA_Y = 1;
	private final int DATA_Z = 2;
	private float currenForce;
	CCSprite tempSprite;

	 CGPoint selfInitPos;

	 
	
	CCSprite selectedModeSprite1;
	CCSprite selectedModeSprite2;
	CCMenuItemSprite Ideal; 
	CCLabel LableChoice;
	/**
	 * When true, the next blackWhite stone is black; ConvertSprite flips it on every call. wbflag
	 * does the same for whiteBlack, starting with white.
	 */
	boolean bwflag=true;
	boolean wbflag=true;
	 CGSize size;
	
	/**
	 * Holds the x and distance-from-top y of mode button i at index i-1, paired with the label at
	 * the same index of texts.
	 */
	int[][] ptArr={{76,364},{234,364},{67,428},{155,428},{248,428}};
	String[] texts={"blackWhite","whiteBlack","whiteOnly","remove","blackOnly"};
	/**
	 * Only draw[Total] is read, and ConvertSprite replaces its argument with a new sprite or null,
	 * so the array's contents never affect the result.
	 */
	CCSprite[] draw=new CCSprite[81];
	/**
	 * Every stone on the board. Positions are always snapped grid points, so Remove and getOVerlap
	 * can compare coordinates exactly.
	 */
	ArrayList <CCSprite> running=new ArrayList<CCSprite>();
	CCMenu menu;

	protected Practice(ccColor4B color) {
		super(color);
		isTouchEnabled_=true;
		isAccelerometerEnabled_=true;
		CCSprite logo=CCSprite.sprite("images/practiceMode.png");
		size=CCDirector.sharedDirector().winSize();
		logo.setPosition(CGPoint.ccp(size.width/2, size.height/2));
		this.addChild(logo, 0);
		
		String practiceLabel="";
		
		try {
			// Looks up R.string.Practice by reflection; getInt ignores its argument for a static
			// field. On any failure the title stays the empty string.
			Field idField=R.string.class.getField("Practice");
			int idValue=idField.getInt(idField);
			practiceLabel=Constants.getCONTEXT().getString(idValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		CCLabel lable=CCLabel.makeLabel(practiceLabel,Constants.FONT_TYPE, 20);
		lable.setColor(ccColor3B.ccc3(16, 16, 16));
		lable.setPosition(CGPoint.ccp(size.width/2, size.height-25) );
		this.addChild(lable, 2);
		
		String shakeText=Constants.getCONTEXT().getString(R.string.ShakeReset);
		CCLabel lable2=CCLabel.makeLabel(" "+shakeText, Constants.FONT_TYPE, 12);
		lable2.setPosition(CGPoint.ccp(size.width/2,20));
		lable2.setColor(ccColor3B.ccc3(16, 16, 16));
		this.addChild(lable2,2);
		
		menu=CCMenu.menu();
		
		// Each button stores its number 1 to 5 as user data, which LockCondition reads to pick the
		// mode.
		for (int i = 1; i <=5; i++) {
			CCSprite cs1=CCSprite.sprite("images/prMode"+(i)+".png");
			CCSprite cs2=CCSprite.sprite("images/prMode"+(i)+".png");
			CCMenuItemSprite play=CCMenuItemSprite.item(cs1, cs2,this,"LockCondition");
			menu.addChild(play);
			play.setUserData(i);
			play.setPosition(CGPoint.ccp(ptArr[i-1][0], size.height-ptArr[i-1][1]));
			if (i==2) {
				Ideal=play;
			}
			// Labels for the top-row buttons 3 to 5 sit 12 points below the button, those for
			// buttons 1 and 2 sit 15 below.
			if (i>2) {
				LableChoice=CCLabel.makeLabel(texts[i-1] , Constants.FONT_TYPE, 12);
				LableChoice.setColor(ccColor3B.ccc3(16, 16, 16));
				LableChoice.setPosition(CGPoint.ccp(ptArr[i-1][0],size.height-ptArr[i-1][1]-12));
			}else {
				LableChoice=CCLabel.makeLabel(texts[i-1] , Constants.FONT_TYPE, 12);
				LableChoice.setColor(ccColor3B.ccc3(16, 16, 16));
				LableChoice.setPosition(CGPoint.ccp(ptArr[i-1][0],size.height-ptArr[i-1][1]-15));
			}
			this.addChild(LableChoice,2);
		}
		
		menu.setPosition(CGPoint.zero());
		this.addChild(menu,1);
		
		
		CCSprite s1=CCSprite.sprite("images/backbtn.png");
		CCSprite s2=CCSprite.sprite("images/leftArrow2.png");
			CCMenuItemSprite back= CCMenuItemSprite.item(s1, s2,this,"GoBack");
			back.setPosition(CGPoint.ccp(20, size.height-20));
			menu.addChild(back);
			
		// selectedModeSprite2 marks the alternating modes (buttons 1 and 2), selectedModeSprite1
		// the other three. At start button 1 is marked.
		selectedModeSprite1=CCSprite.sprite("images/prModeSel.png");
		this.addChild(selectedModeSprite1, 0);
		selectedModeSprite1.setVisible(false);
		selectedModeSprite2=CCSprite.sprite("images/prModeSel2.png");
		this.addChild(selectedModeSprite2, 0);
		selectedModeSprite2.setVisible(true);
		selectedModeSprite2.setPosition(CGPoint.ccp(ptArr[0][0], size.height-ptArr[0][1]));
		}
		
	/**
	 * Linear search for a stone at exactly cg; removes only the first match and reports whether
	 * one was found.
	 */
	public boolean Remove(CGPoint cg){
		for(int i=0;i<running.size();i++){
		if(running.get(i).getPosition().x==cg.x && running.get(i).getPosition().y==cg.y){
		this.removeChild(running.get(i),true);
		running.remove(i);
		return true;
		}
		}
		return false;
		}
	
	public static CCScene scene(){
		CCScene scene=CCScene.node();
		CCColorLayer layer=new Practice(ccColor4B.ccc4(0, 0, 0, 255));
		scene.addChild(layer);
		return scene;
	}
	
	/**
	 * Stops accelerometer callbacks before the scene is replaced.
	 */
	public void GoBack(Object data){
		unregisterWithAccelerometer();
		CCDirector.sharedDirector().replaceScene(MenuScreen.scene());
		
	}
	
	/**
	 * Maps button 1 to blackWhite, 2 to whiteBlack, 3 to white, 4 to remove and anything else to
	 * black. Reselecting an alternating mode resets its flag, so the sequence restarts with its
	 * first colour.
	 */
	public void LockCondition(Object data){
		CCNode node=(CCNode)data;
		Integer optionId=(Integer)node.getUserData();
		
		Constants.pageNo=1;
		int option=optionId;
		CCMenuItem mSel=((CCMenuItem)node);
		removeFlag=false;
		if (option==1) {
			
			bwflag=true;
			Constants.OptionLock="blackWhite";
			selectedModeSprite2.setPosition(mSel.getPosition());
			selectedModeSprite2.setVisible(true);
			selectedModeSprite1.setVisible(false);
			
		} else if(option==2){
			
			wbflag=true;
			Constants.OptionLock="whiteBlack";
			selectedModeSprite2.setPosition(mSel.getPosition());
			selectedModeSprite2.setVisible(true);
			selectedModeSprite1.setVisible(false);
			
		}else if(option==3){
			
			Constants.OptionLock="white";
			selectedModeSprite1.setPosition(mSel.getPosition());
			selectedModeSprite2.setVisible(false);
			selectedModeSprite1.setVisible(true);
			
		}else if(option==4){
			
			removeFlag=true;
			Constants.OptionLock="remove";
			selectedModeSprite1.setPosition(mSel.getPosition());
			selectedModeSprite2.setVisible(false);
			selectedModeSprite1.setVisible(true);
		}
		else{
			Constants.OptionLock="black";
			selectedModeSprite1.setPosition(mSel.getPosition());
			selectedModeSprite2.setVisible(false);
			selectedModeSprite1.setVisible(true);
			
		}
		
	}
	
	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		
		CGPoint location=CGPoint.make(event.getX(), event.getY());
		location=CCDirector.sharedDirector().convertToGL(location);
		
		// Touches outside the board band return false without passing to the superclass.
		if(location.y<140 || location.y>440)
			return false;
		
		// Only remove mode takes out a stone at the snapped point. Choosing any colour mode clears
		// removeFlag in LockCondition.
		if (removeFlag) {
			CGPoint getPlotCG=GetPlotSpace(location);
			Remove(getPlotCG);
		}
		
		// ConvertSprite returns null in remove mode, so no stone is placed. In alternating modes
		// it has already flipped the colour flag before the overlap test.
		CCSprite temp=ConvertSprite(draw[Total]);
		
		if (temp!=null) {
			CGPoint getPlotCG=GetPlotSpace(location);
		
			if (getOVerlap(getPlotCG)) {
				temp.setPosition(getPlotCG);
				this.addChild(temp, 1);
				temp.setScale(0.8f);
				temp.setOpacity(250);
				running.add(temp);
				}else {
					// Undoes ConvertSprite's flip when the point is occupied, so no colour is
					// skipped. Example: bwflag true gives black and sets false; occupied, it is
					// set true again, so the next touch is still black.
					if (Constants.OptionLock.equalsIgnoreCase("blackWhite")) {
						if (bwflag) {
							bwflag=false;
							
						}else {
							bwflag=true;
							
						}
					}else if (Constants.OptionLock.equalsIgnoreCase("whiteBlack")) {
						if (wbflag) {
							wbflag=false;
							
						}else {
							wbflag=true;
							
						}
					}
			}
		
		}
		return super.ccTouchesBegan(event);
	}
	// Snaps a touch point to the nearest intersection of the 9x9 board grid.
	private CGPoint GetPlotSpace(CGPoint tp){
		int topX=32;
		int topY=160;
		int sqSize=31;
		// Example: a touch at (100,250) gives (2.19,2.90); rounding gives (2,3), and the stone
		// goes at (94,253). Clamping to 0..8 before rounding keeps stones between x 32..280 and y
		// 160..408.
		CGPoint MapPoint=CGPoint.ccp((tp.x-topX)/sqSize, (tp.y-topY)/sqSize);
		
		if (MapPoint.x<0) {
			MapPoint.x=0;
		}
		if (MapPoint.x>8) {
			MapPoint.x=8;
		}
		if (MapPoint.y<0) {
			MapPoint.y=0;
		}
		if (MapPoint.y>8) {
			MapPoint.y=8;
		}
		MapPoint=CGPoint.ccp(Math.round(MapPoint.x)*sqSize+topX, Math.round(MapPoint.y)*sqSize+topY);
		return MapPoint;
	}
	
	private CCSprite ConvertSprite(CCSprite cs){
		
		// Builds a fresh sprite on every call and clears removeFlag in all colour modes. A mode of
		// remove or any unknown value yields null.
		if (Constants.OptionLock.equalsIgnoreCase("blackWhite")) {
			
			if (bwflag==true) {
				bwflag=false;
				removeFlag=false;
				cs= CCSprite.sprite("images/Book-balls/ball-black.png");
			}else {
				bwflag=true;
				removeFlag=false;
				cs= CCSprite.sprite("images/Book-balls/ball-white.png");
			}
			
		}else if ( Constants.OptionLock.equalsIgnoreCase("whiteBlack")) {
			if (wbflag==true) {
				wbflag=false;
				removeFlag=false;
				cs= CCSprite.sprite("images/Book-balls/ball-white.png");
			}else {
				wbflag=true;
				removeFlag=false;
				cs= CCSprite.sprite("images/Book-balls/ball-black.png");
			}
			
		}else if ( Constants.OptionLock.equalsIgnoreCase("white")) {
				removeFlag=false;
				cs= CCSprite.sprite("images/Book-balls/ball-white.png");
	
			
		}else if (Constants.OptionLock.equalsIgnoreCase("black")) {
				removeFlag=false;
				cs= CCSprite.sprite("images/Book-balls/ball-black.png");
	
		}else {
			cs=null;
		}
		return cs;
	}
	
	/**
	 * Returns true when the point is free, meaning no stone in running sits exactly at cg.
	 */
	private boolean getOVerlap(CGPoint cg){
		for(int i=0;i<running.size();i++){
			if(running.get(i).getPosition().x==cg.x && running.get(i).getPosition().y==cg.y)
				return false;
			}
		return true;
	}

	@Override
	public void ccAccelerometerChanged(float accelX, float accelY, float accelZ) { 
	
		
	}
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER)
			return;

		if (event.values.length >= 3) {
			currentTime = System.currentTimeMillis();
			// Readings less than 101 ms after the last processed one are dropped entirely, and the
			// last values are not updated.
			if (currentTime - lastUpdate > 100) {
				long diffTime = (currentTime - lastUpdate);
				lastUpdate = currentTime;
				current_x = event.values[DATA_X];
				current_y = event.values[DATA_Y];
				current_z = event.values[DATA_Z];
				// The force is the change in x+y+z divided by the elapsed milliseconds, times
				// 10000. Example: a change of 2.2 over 200 ms gives 110 and is ignored; a change
				// of 10 over 101 ms gives about 990 and clears the board.
				currenForce = Math.abs(current_x + current_y + current_z
						- last_x - last_y - last_z)
						/ diffTime * 10000;
				if (currenForce > FORCE_THRESHOLD) {
					removeonShake();
				}
				// The last values are updated even after a clear, so the next reading is compared
				// with this one.
				last_x = current_x;
				last_y = current_y;
				last_z = current_z;
			}
		}
	}
	/**
	 * Detaches each stone from the layer, then empties the list so placing, overlap and removal
	 * all start fresh.
	 */
	private void removeonShake(){
		for(int i=0;i<running.size();i++){
		this.removeChild(running.get(i), true);
		}
		running.clear();
	}


}
