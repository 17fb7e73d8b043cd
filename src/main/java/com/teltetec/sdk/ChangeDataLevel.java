/*
 * Overwrites saved progress for three chapters as soon as the activity is created, writing into
 * the private "jewelry" preferences file. onCreate runs the three chapter writers in order; each
 * opens its own editor, sets keys for levels 1 to 48 and commits. The three writers touch disjoint
 * keys, so none undoes another, and keys outside them are kept.
 */
package com.teltetec.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

public class ChangeDataLevel extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// All three writes run on the main thread inside onCreate; commit blocks until each lands
		// on disk.
		changeLevelData1();
		changeLevelData2();
		changeLevelData3();
	}
	
	//通关数据
	private void initLevelCom() {
		SharedPreferences tmp = this.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_WORLD_READABLE
				);
		SharedPreferences.Editor tmpEditor = tmp.edit();
		for (int i=0 ; i<96; i++) {
			tmpEditor.putBoolean("LevelCompleted"+i,true);
		}
		tmpEditor.commit();
	}
	
	
	//passPK数据
	private void initPkLevel(){
		SharedPreferences tmp = this.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_WORLD_READABLE
				);
		SharedPreferences.Editor tmpEditor = tmp.edit();
		for (int i=0 ; i<96; i++) {
			tmpEditor.putInt("ChLevelBestScore"+i,2000);
			tmpEditor.putInt("LevelStarCount"+i, 3);
		}
		tmpEditor.putInt("LastCompletedLevelNumber", 95);
		tmpEditor.commit();
	}
	
	private void initLevelData() {
		SharedPreferences tmp = this.getSharedPreferences("data",Context.MODE_WORLD_READABLE);
		SharedPreferences.Editor tmpEditor = tmp.edit();
		tmpEditor.putInt("toplevel", 200);//总关卡
		tmpEditor.commit();
	}
	
	//章节解锁
	private void initLevelSence1() {
		SharedPreferences tmp = this.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_WORLD_READABLE);
		SharedPreferences.Editor tmpEditor = tmp.edit();
		for (int i=1 ; i<=32; i++) {
			String tmpKey = "stage_1_"+i;
			StringBuffer tmpValue = new StringBuffer();
			tmpValue.append("1-").append(i).append("-3-0-45000");
			tmpEditor.putString(tmpKey, tmpValue.toString());
		}
		tmpEditor.commit();
	}
	
	private void initLevelSence2() {
		SharedPreferences tmp = this.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_WORLD_READABLE);
		SharedPreferences.Editor tmpEditor = tmp.edit();
		for (int i=1 ; i<=32; i++) {
			String tmpKey = "stage_2_"+i;
			StringBuffer tmpValue = new StringBuffer();
			tmpValue.append("2-").append(i).append("-3-0-45000");
			tmpEditor.putString(tmpKey, tmpValue.toString());
		}
		tmpEditor.commit();
		
	}
	
	private void initLevelSence3() {
		SharedPreferences tmp = this.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_WORLD_READABLE);
		SharedPreferences.Editor tmpEditor = tmp.edit();
		for (int i=1 ; i<=36; i++) {
			String tmpKey = "stage_3_"+i;
			StringBuffer tmpValue = new StringBuffer();
			tmpValue.append("3-").append(i).append("-3-0-45000");
			tmpEditor.putString(tmpKey, tmpValue.toString());
			
		}
		tmpEditor.commit();
	}
	
	//变宝石
	private void changeLevelData1() {

		// Keys run charpter1_level1 to charpter1_level48, each set to 3, and charpter1_best_level1
		// to charpter1_best_level48, each set to 30000; earlier values for these keys are
		// replaced.
		SharedPreferences settings = getSharedPreferences("jewelry", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		for (int i=1; i<=48; i++) {
			editor.putInt("charpter1_level"+i, 3);
			editor.putInt("charpter1_best_level"+i, 30000);
		}
		// commit returns a success flag that is not checked, so a failed write goes unnoticed.
		editor.commit();
	}
	
	private void changeLevelData2() {

		// Same writes as changeLevelData1 for chapter 2 keys; only the digit after charpter
		// differs.
		SharedPreferences settings = getSharedPreferences("jewelry", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		for (int i=1; i<=48; i++) {
			editor.putInt("charpter2_level"+i, 3);
			editor.putInt("charpter2_best_level"+i, 30000);
		}
		editor.commit();
	}
	
	private void changeLevelData3() {

		// Chapter 3 likewise covers levels 1 to 48 with the same values.
		SharedPreferences settings = getSharedPreferences("jewelry", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		for (int i=1; i<=48; i++) {
			editor.putInt("charpter3_level"+i, 3);
			editor.putInt("charpter3_best_level"+i, 30000);
		}
		editor.commit();
	}
	
}
