/*
 * Hosts the app's sections in a fragment container under a left-hand slide-out menu. onCreate
 * attaches the drawer, builds the menu list from MenuItem entries that each carry a class, shows
 * the home section, registers a receiver for "folk.action.openmenu", creates three XML files if
 * they are missing, and starts update and feedback checks. A menu tap, or a "position" extra
 * delivered to onNewIntent, picks an index into the menu adapter. That item's class is
 * instantiated reflectively and replaces the container's fragment, except that the others entry
 * opens OtherFunctionActivity. Both paths share selectedPosition, which must stay in step with the
 * adapter's highlighted row.
 */
package com.miridor.folkprescription.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.miridor.folkprescription.R;
import com.miridor.folkprescription.adsutil.RoundImageView;
import com.miridor.folkprescription.config.ShareManager;
import com.miridor.folkprescription.model.AdInfo;
import com.miridor.folkprescription.storage.StoragePaths;
import com.miridor.folkprescription.storage.XmlStore;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

import org.xmlpull.v1.XmlSerializer;

public class FolkMainActivity extends ResultFinishActivity implements MenuDrawer.OnDrawerStateChangeListener {
	public  static boolean canDownload = true;
	public  String gpId, packName;
	/**
	 * Null until onCreate looks up the input method service; the menu click listener calls it on
	 * every tap, so it must be set before the list gets its listener.
	 */
	private InputMethodManager inputManager = null;
	final String downloadDir = Environment.getExternalStorageDirectory() + "/ss";
	
	/**
	 * Created by MenuDrawer.attach in onCreate and holds both the content layout and the menu
	 * view; the click listener closes it after each tap.
	 */
	MenuDrawer menuDrawer;
	
	private View menuView;
	private ListView menuList;
	MenuListAdapter  menuAdapter;
	
	RoundImageView avatarView;
	TextView nameView;
	
	View footerView;
	AdInfo adInfo;
	RequestQueue  imageLoader;
	
	/**
	 * Always returns a new FolkActivity carrying the index as its "section_number" argument;
	 * showDefaultFragment passes 0, the same class as menu entry 0.
	 */
	private Fragment createFragment(int index) {
		Fragment fragment = new FolkActivity();
		Bundle bundle = new Bundle();
		bundle.putInt("section_number", index);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public void onDrawerStateChange(int oldState, int newState) {}
	
	@Override
	public void onDrawerSlide(float openRatio, int offsetPixels) {}
	
	// 通过菜单项保存的类创建Fragment实例
	private Fragment createMenuFragment(int pos, Object m) {
		// Returns null when the item is not a MenuItem or its class cannot be built through a
		// no-argument constructor, and the reflective errors are only printed, so callers must
		// handle null. The class must extend Fragment or the cast throws.
		if (m != null && m instanceof MenuItem) {
			MenuItem item = (MenuItem) m;
			if (item.getFragmentClass() instanceof Class<?>) {
				Class<?> fragmentClass = item.getFragmentClass();
				try {
					Fragment f = (Fragment) fragmentClass.newInstance();
					return f;
				} catch (InstantiationException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> listView, View view, int pos, long id) {
			// The entry is recognised by its visible label rather than its position, so the others
			// branch depends on the mtxt text matching R.string.tag_others exactly.
			String tag = ((TextView) view.findViewById(R.id.mtxt)).getText().toString();
			// Every entry but others is a fragment shown in the container.
			if (!getString(R.string.tag_others).equals(tag)) {
				// Tapping the section already shown only closes the drawer, so the current
				// fragment and its state are kept.
				if (pos == selectedPosition) {
					menuDrawer.closeMenu();
					return;
				}
				// Every real section change resets this shared static to -1; a repeat tap or the
				// others entry leaves it alone.
				DiseaseActivity.selectedGroupPos = -1;
				selectedPosition = pos;
				inputManager.hideSoftInputFromWindow(listView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				// The highlight and selectedPosition change before the fragment is built, so if
				// the build returns null the new row stays selected while the old fragment
				// remains.
				menuAdapter.setSelection(selectedPosition);
				Fragment f = createMenuFragment(selectedPosition, menuAdapter.getItem(selectedPosition));
				if (f != null) {
					int start_anim, end_anim;
					// Home at position 0 slides in from the left and every other section from the
					// right; for example, choosing favorites at position 2 uses slide_in_right
					// with slide_out_left.
					if (selectedPosition > 0) {
						start_anim = R.anim.slide_in_right; end_anim = R.anim.slide_out_left;
					} else {
						start_anim = R.anim.slide_in_left; end_anim = R.anim.slide_out_right;
					}
					FragmentManager frgmgr = getSupportFragmentManager();
					frgmgr.beginTransaction()
						.setCustomAnimations(start_anim, end_anim)
						.replace(R.id.id_container, f).commit();
					menuDrawer.closeMenu();
				} else {
					menuDrawer.closeMenu();
				}
			} else {
				// Others opens as a separate activity, so selectedPosition and the highlighted row
				// keep pointing at the section underneath.
				menuDrawer.closeMenu();
				inputManager.hideSoftInputFromWindow(listView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				startActivity(new Intent(FolkMainActivity.this,OtherFunctionActivity.class));
			}
		}
	};
	
	/**
	 * Adapter index of the section now in the container; it starts at 0 to match the fragment
	 * showDefaultFragment installs.
	 */
	int selectedPosition = 0;
	/**
	 * Replaces the fragment with no animation and without closing the drawer or changing the
	 * highlight, so callers update selectedPosition and the adapter first. A null fragment leaves
	 * the container as it was.
	 */
	final void switchFragment(int pos, Object m) {
		Fragment f = createMenuFragment(pos, m);
		if (f != null) {
			FragmentManager frgmgr = getSupportFragmentManager();
			frgmgr.beginTransaction().replace(R.id.id_container, f).commit();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.setDebugMode( true );
		ActionBar ab = getSherlock().getActionBar();
		ab.hide();
		AdLoadTask task = new AdLoadTask(this);
		task.execute();
		imageLoader = Volley.newRequestQueue(this);
		
		// attach must come first: content goes through menuDrawer.setContentView so activity_main
		// sits inside the drawer instead of replacing it.
		menuDrawer = MenuDrawer.attach(this, MenuDrawer.Type.BEHIND, Position.LEFT, MenuDrawer.MENU_DRAG_CONTENT);
		menuDrawer.setOnDrawerStateChangeListener(this);
		menuDrawer.setContentView(R.layout.activity_main);
		menuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_FULLSCREEN);
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		menuView = layoutInflater.inflate(R.layout.frmmng, null);
		
		inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		menuList = (ListView) menuView.findViewById(R.id.menu_list);
		menuAdapter = new MenuListAdapter(this, this, buildMenuItems());
		// The footer is added before setAdapter, which older ListView releases require for a
		// footer to appear.
		footerView = LayoutInflater.from(this).inflate(R.layout.game_cell, null, false);
		menuList.addFooterView(footerView);
		menuList.setAdapter(menuAdapter);
		avatarView = (RoundImageView) footerView.findViewById(R.id.user_photo);
		nameView = (TextView) footerView.findViewById(R.id.user_game_id);
		menuDrawer.setMenuView(menuView);
		
		menuList.setOnItemClickListener(itemClickListener);
		
		// Runs once the drawer and its content exist, because it commits into id_container from
		// activity_main.
		showDefaultFragment();
		
		registerOpenMenuReceiver();
		// 创建xml文件及目录
		ensurePraiseFile();
		ensureCollectFile();
		ensureAttentionFile();
		dataHelper = new XmlStore();
		footerView.setOnClickListener(new GameIdClickListener(this));
		UmengUpdateAgent.setUpdateOnlyWifi(false); // 非WIFI条件检测更新
		UmengUpdateAgent.update(this);
		new FeedbackAgent(this).sync();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters once and clears the field, matching the null guard in
		// registerOpenMenuReceiver.
		if (openMenuReceiver != null) {
			unregisterReceiver(openMenuReceiver);
		}
		openMenuReceiver = null;
		ShareManager.reset();
	}
	
	private void showDefaultFragment() {
		FragmentManager frgmgr = getSupportFragmentManager();
		FragmentTransaction ftrans = frgmgr.beginTransaction();
		Fragment f = createFragment(0);
		if (f != null) {
			ftrans.replace(R.id.id_container, f);
			ftrans.commit();
		}
	}
	
	private OpenMenuReceiver openMenuReceiver;
	private void registerOpenMenuReceiver() {
		// The null guard keeps a second call from registering the receiver twice; onDestroy
		// unregisters it.
		if (openMenuReceiver == null) {
			openMenuReceiver = new OpenMenuReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction("folk.action.openmenu");
			registerReceiver(openMenuReceiver, filter);
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The "position" extra picks a menu entry, and -1 (absent) keeps the current section.
		int pos = intent.getIntExtra("position", -1);
		if (pos != -1) {
			// Unlike a tap, this path neither animates, closes the drawer nor resets
			// DiseaseActivity.selectedGroupPos, and pos must be a valid adapter index.
			selectedPosition = pos;
			menuAdapter.setSelection(pos);
			switchFragment(pos, menuAdapter.getItem(pos));
		}
	}
	private XmlStore dataHelper;
	/**
	 * List order fixes the positions used elsewhere: 0 home, 1 food, 2 favorites, 3 others, 4
	 * about. Inserting an entry shifts selectedPosition values, the animation direction and the
	 * meaning of any "position" extra.
	 */
	private List buildMenuItems() {
		List list = new ArrayList<MenuItem>();
		list.add(new MenuItem(this,getString(R.string.tag_home), R.drawable.ic_menu_home, FolkActivity.class));
		list.add(new MenuItem(this,getString(R.string.tag_food), R.drawable.edibleplants, WineActivity.class));
		list.add(new MenuItem(this,getString(R.string.tag_favorite), R.drawable.ic_menu_favorite, FavoriteFragment.class));
		list.add(new MenuItem(this,getString(R.string.tag_others), R.drawable.ic_menu_help, OtherFunctionActivity.class));
		list.add(new MenuItem(this,getString(R.string.tag_about), R.drawable.ic_menu_about, AboutFragment.class));
		return list;
	}
	//如果xml文件不存在就新建
	private void ensurePraiseFile() {
		// An existing file is never overwritten, so saved entries survive restarts. A new file
		// gets a UTF-8 standalone document whose roots element holds one ids element with the text
		// 0.
		File favorFile = new File(StoragePaths.praiseFile);
		if (!favorFile.exists()) {
			try {
				favorFile.createNewFile();  // 创建空文件
				FileOutputStream outputStream = new FileOutputStream(favorFile);
				XmlSerializer xmlSerializer = Xml.newSerializer();
				xmlSerializer.setOutput(outputStream, "UTF-8");
				xmlSerializer.startDocument(null, true);
				xmlSerializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
				xmlSerializer.startTag(null, "roots");
				xmlSerializer.startTag(null, "ids");
				xmlSerializer.text("0");
				xmlSerializer.endTag(null, "ids");
				xmlSerializer.endTag(null, "roots");
				xmlSerializer.endDocument();
				xmlSerializer.flush();
				outputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	//如果xml文件不存在就新建
	private void ensureCollectFile() {
		// Same seed document as ensurePraiseFile, for collectFile.
		File favorFile = new File(StoragePaths.collectFile);
		if (!favorFile.exists()) {
			try {
				favorFile.createNewFile();  // 创建空文件
				FileOutputStream outputStream = new FileOutputStream(favorFile);
				XmlSerializer xmlSerializer = Xml.newSerializer();
				xmlSerializer.setOutput(outputStream, "UTF-8");
				xmlSerializer.startDocument(null, true);
				xmlSerializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
				xmlSerializer.startTag(null, "roots");
				xmlSerializer.startTag(null, "ids");
				xmlSerializer.text("0");
				xmlSerializer.endTag(null, "ids");
				xmlSerializer.endTag(null, "roots");
				xmlSerializer.endDocument();
				xmlSerializer.flush();
				outputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	//如果xml文件不存在就新建
	private void ensureAttentionFile() {
		File attFile = new File(StoragePaths.attentionFile);
		// Creates xmlDir before the attention file so createNewFile has a parent folder to write
		// into.
		File xmldir = new File(StoragePaths.xmlDir);
		if (!xmldir.exists()) {
			xmldir.mkdirs();
		}
		if (!attFile.exists()) {
			try {
				attFile.createNewFile();
				FileOutputStream outputStream = new FileOutputStream(attFile);
				XmlSerializer xmlSerializer = Xml.newSerializer();
				xmlSerializer.setOutput(outputStream, "UTF-8");
				xmlSerializer.startDocument(null, true);
				xmlSerializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
				xmlSerializer.startTag(null, "roots");
				xmlSerializer.startTag(null, "ids");
				xmlSerializer.text("0");
				xmlSerializer.endTag(null, "ids");
				xmlSerializer.endTag(null, "roots");
				xmlSerializer.endDocument();
				xmlSerializer.flush();
				outputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Pairs with onResume so the analytics library records each visible session of this
		// screen.
		MobclickAgent.onPause(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
