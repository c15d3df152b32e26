package it.zendetro.maggioliutility.base;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import it.zendetro.maggioliutility.base.tracker.BaseTrackerActivity;
import it.zendetro.maggioliutility.chat.activities.ChatActivity;
import it.zendetro.maggioliutility.db.services.chat.ChatMessageService;
import it.zendetro.maggioliutility.login.LoginHelper;
import it.zendetro.maggioliutility.smasini_library.ColorUtility;
import it.zendetro.maggioliutility.smasini_library.PermissionHelper;
import it.zendetro.maggioliutility.ui.ActionbarMenuNotification;
import it.zendetro.maggioliutility.ui.CustomToolbar;
import it.zendetro.maggioliutility.ui.menu.CustomMenuItem;
import it.zendetro.maggioliutility.utils.AppConfigurator;
import it.zendetro.maggioliwebserver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawer-based base activity. Subclasses supply their content through getMainLayout(), which is
 * inflated into the drawer container, and fill the drawer through createMenu() and the configured
 * MenuDrawerCreator.
 */
public abstract class BaseDrawerActivity extends BaseTrackerActivity implements NavigationView.OnNavigationItemSelectedListener{

    protected CustomToolbar toolbar;
    protected DrawerLayout drawer;
    protected FrameLayout rootLayout;
    protected NavigationView navigationView;
    protected OnBackFragmentListener onBackFragmentListener;
    protected ActionModeListener actionModeListener;
    protected TabLayout tabLayout;
    protected AppBarLayout appbar;
    protected Menu baseDrawerMenu;
    protected PermissionHelper permissionHelper;
    protected LinearLayout linearLayoutMainContainer;
    private ActionbarMenuNotification actionbarMenuNotification;
    private MenuDrawerCreator menuDrawerCreator;

    protected boolean menuEnabled = true;
    protected boolean notificationEnabled = true;
    protected ActionMode mActionMode;
    protected int currentID;

    public BaseDrawerActivity(){
        // Set in the constructor so the inherited flag is in place before any lifecycle callback
        // runs. Broadcasts reach doOnBroadcastCalled, which refreshes the unread count.
        checkBroadcastNotification = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_drawer_layout);
        this.appbar = findViewById(R.id.appbar);
        this.toolbar = findViewById(R.id.toolbar);
        this.drawer = findViewById(R.id.drawer_layout);
        this.navigationView = findViewById(R.id.nav_view);
        this.rootLayout = findViewById(R.id.drawer_container);
        this.tabLayout = findViewById(R.id.tabs);
        this.linearLayoutMainContainer = findViewById(R.id.linearlayout_main_container);
        // Must come before getSupportActionBar(), which returns null until a toolbar is set.
        setSupportActionBar(toolbar);

        // View.setElevation exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(0);
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null)
                supportActionBar.setElevation(0);
        }

        toolbar.setLeftButtonClick(new CustomToolbar.LeftButtonClick() {
            @Override
            public void click() {
                drawer.openDrawer(GravityCompat.START);
            }
        });
        actionbarMenuNotification = new ActionbarMenuNotification();
        actionbarMenuNotification.setOnActionbarMenuItemClick(new ActionbarMenuNotification.OnActionbarMenuItemClick() {
            @Override
            public void click() {
                onNotificationActionBarButtonClicked();
            }
        });

        navigationView.setNavigationItemSelectedListener(this);

        View headerLayout = navigationView.getHeaderView(0);
        Drawable backgroundHeader = AppConfigurator.getInstance().getBackgroundHeader();

        if (backgroundHeader != null){
            headerLayout.setBackground(backgroundHeader);
        }

        TextView textView = headerLayout.findViewById(R.id.textview_drawer_comune);
        textView.setText(LoginHelper.getInstance().getEnte());

        ImageView imageView = headerLayout.findViewById(R.id.imageview_drawer_comune);
        Drawable photoHeader = AppConfigurator.getInstance().getPhotoHeader();
        if (photoHeader != null){
            imageView.setImageDrawable(photoHeader);
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        // Passing rootLayout as the parent attaches the subclass layout directly to the drawer
        // container.
        inflater.inflate(getMainLayout(), rootLayout);

        Menu menu = navigationView.getMenu();
        List<CustomMenuItem> customMenuItems = createMenu();
        this.menuDrawerCreator = AppConfigurator.getInstance().getMenuDrawerCreator();
        if (this.menuDrawerCreator != null){
            // createMenu() returns null by default, so a list is created to hold the creator
            // items. A subclass list must be mutable when a creator is configured, because addAll
            // appends to it.
            if (customMenuItems == null){
                customMenuItems = new ArrayList<>();
            }
            customMenuItems.addAll(this.menuDrawerCreator.getMenuItems());
        }
        if(customMenuItems != null){
            // An up separator starts a new group before its item, and a down separator starts one
            // after it. For items A, B(up), C(down), D the groups are 0, 1, 1, 2.
            int groupID = 0;
            for (CustomMenuItem c : customMenuItems){
                if (c.isUpSeparator()){
                    groupID++;
                }
                MenuItem itemMenu = menu.add(groupID, c.getIdentifier(), 0, c.getText());
                itemMenu.setIcon(c.getResIcon());
                // Exclusive checkable groups allow only one checked item per group.
                menu.setGroupCheckable(groupID,true, true);
                if (c.isDownSeparator()){
                    groupID++;
                }
            }
        }

        // Read once at the end of onCreate, so a subclass must set menuEnabled before calling
        // super.onCreate.
        if (!menuEnabled){
            toolbar.hideLeftMenuButton();
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
        toolbar.setColorDefault(ColorUtility.getColor(AppConfigurator.getInstance().getColorResActionBar(), this));
    }

    public void addPermissionHelper(String[] permessi, PermissionHelper.PermissionListener listener){
        permissionHelper = new PermissionHelper(this, permessi, listener);
    }

    public void setTabLayout(ViewPager viewPager){
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setVisibility(View.VISIBLE);
    }

    protected abstract int getMainLayout();

    @Override
    public void onBackPressed() {
        // Close the drawer first; otherwise let the fragment listener handle the back action
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            if (onBackFragmentListener != null) {
                boolean backHandleByFragment = onBackFragmentListener.onBackPressed();
                if (!backHandleByFragment) {
                    super.onBackPressed();
                }
            }else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // notificationEnabled is read when the options menu is built, which happens after
        // onCreate.
        if (notificationEnabled){
            getMenuInflater().inflate(R.menu.base_action_bar_menu, menu);
            actionbarMenuNotification.setupNotification(menu, R.id.menu_notification, this);
        }else {
            if (isFirmeActivity()){
                getMenuInflater().inflate(R.menu.action_mode_firme_menu, menu);
            }else{
                getMenuInflater().inflate(R.menu.action_mode_menu, menu);
            }
        }

        // Zero means no extra menu. baseDrawerMenu is stored only here, so checkUpdate does
        // nothing without it.
        if (AppConfigurator.getInstance().getResMenuBaseDrawerActivity() != 0){
            getMenuInflater().inflate(AppConfigurator.getInstance().getResMenuBaseDrawerActivity(), menu);
            this.baseDrawerMenu = menu;
            checkUpdate();
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onStart() {
        super.onStart();
        updateMessageCountToRead();
        // On the first start the options menu usually does not exist yet, so this does nothing
        // until onCreateOptionsMenu runs. Later starts refresh the visibility.
        checkUpdate();
    }

    @Override
    protected void doOnBroadcastCalled(Object data) {
        updateMessageCountToRead();
    }

    public void updateMessageCountToRead() {
        actionbarMenuNotification.setCount(new ChatMessageService().messageToRead(), this);
    }

    public void checkUpdate(){
        if (baseDrawerMenu != null){
            // Every listed id must exist in the inflated menu, because the result of findItem is
            // used without a null check.
            if (AppConfigurator.getInstance().getMenuBaseDrawerIdsVisible().length > 0){
                for (int id : AppConfigurator.getInstance().getMenuBaseDrawerIdsVisible()){
                    baseDrawerMenu.findItem(id).setVisible(isMenuElementVisible(id));
                }
            }
        }
    }

    public void onNotificationActionBarButtonClicked(){
        startActivity(new Intent(this, ChatActivity.class));
    }

    public int getActionBarHeight(){
        // measure(0,0) measures with UNSPECIFIED specs, so this gives the toolbar's wanted height
        // even before layout.
        toolbar.measure(0,0);
        return toolbar.getMeasuredHeight();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        boolean resultItem = false;
        int id = item.getItemId();

        // Re-selecting the current item skips the creator and selectedItem and is reported as
        // handled.
        if (id == currentID){
            handleCurrentIdClicked();
            return true;
        }

        // The creator gets the first chance. selectedItem runs only if the creator did not handle
        // the click.
        if (this.menuDrawerCreator != null){
           resultItem = this.menuDrawerCreator.handleClick(id, this, item.getTitle().toString());
        }
        if (!resultItem){
            resultItem = selectedItem(id);
        }
        drawer.closeDrawer(GravityCompat.START);
        return resultItem;
    }

    public void checkItem(int id){
        // currentID is how a re-selection is detected, so subclasses should call this rather than
        // setting the checked item directly.
        currentID = id;
        this.navigationView.setCheckedItem(id);
    }

    public void openDrawer(){
        drawer.openDrawer(GravityCompat.START);
    }

    public void handleCurrentIdClicked(){
        if (onBackFragmentListener != null){
            onBackFragmentListener.handleIdClicked();
        }
        drawer.closeDrawer(GravityCompat.START);
    }

    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    public void setListTitle(String text) {
        toolbar.setLeftTitle(text);
    }

    public void setListTitle(int resource) {
        toolbar.setLeftTitle(resource);
    }

    public void setDetailTitle(String text) {
        toolbar.setRightTitle(text);
    }

    public void setDetailTitle(int resource) {
        toolbar.setRightTitle(resource);
    }

    public void snackbar(String message){
        // The snackbar is anchored to rootLayout, so setRootLayout changes where it appears.
        Snackbar.make(rootLayout, message, Snackbar.LENGTH_LONG).show();
    }

    public void snackbar(String message, final SnackBarListener snackBarListener){
        Snackbar.make(rootLayout, message, Snackbar.LENGTH_LONG).setCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                super.onDismissed(snackbar, event);
                // The listener runs on every dismissal except a tap on the snackbar action, for
                // example on timeout or swipe.
                if (event != DISMISS_EVENT_ACTION && snackBarListener != null){
                    snackBarListener.onSnackBarDismiss();
                }
            }

            @Override
            public void onShown(Snackbar snackbar) {
                super.onShown(snackbar);
            }
        }).show();
    }

    public void setActionModeListener(ActionModeListener actionModeListener) {
        this.actionModeListener = actionModeListener;
    }

    public LinearLayout getLinearLayoutMainContainer() {
        return linearLayoutMainContainer;
    }

    public void setRootLayout(FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    public CustomToolbar getToolbar() {
        return toolbar;
    }

    /**
     * Returns 0 until rootLayout has been laid out.
     */
    public int getWindowHeight(){
        return rootLayout.getHeight();
    }

    public int getWindowWidth(){
        return rootLayout.getWidth();
    }

    public void setOnBackFragmentListener(OnBackFragmentListener onBackFragmentListener) {
        this.onBackFragmentListener = onBackFragmentListener;
    }

    /**
     * onBackPressed returns true when the fragment consumed the back press. The result of
     * handleIdClicked is ignored.
     */
    public interface OnBackFragmentListener{
        boolean onBackPressed();
        boolean handleIdClicked();
    }

    public interface SnackBarListener{
        void onSnackBarDismiss();
    }

    public interface ActionModeListener{
        void onDeleteClick();
        void onDestroyActionMode();
    }

    protected List<CustomMenuItem> createMenu(){
        return null;
    }

    protected boolean isMenuElementVisible(int id){
        return true;
    }

    protected boolean selectedItem(int id){
        // override in sublcass
        return false;
    }

    //ACTION MODE
    protected boolean isFirmeActivity(){
        return false;
    }

    protected int getActionModeMenuResources(){
        return R.menu.action_mode_menu;
    }

    protected boolean handleActionModeClick(int id){
        // subclass
        return false;
    }

    /**
     * Closing with no active mode, or opening while a mode is active, does nothing. A new mode
     * starts titled for one element.
     */
    public void changeActionMode(boolean close){
        if (mActionMode != null){
            if (close){
                mActionMode.finish();
            }
        }else {
            if (!close){
                mActionMode = startSupportActionMode(mActionModeCallback);
                changeActionModeTitle(1);
            }
        }
    }

    public void finishActionMode(){
        mActionMode.finish();
    }

    /**
     * The singular and plural strings both receive the count as a format argument.
     */
    public void changeActionModeTitle(int numElement){
        if (mActionMode != null){
            if (numElement == 1){
                mActionMode.setTitle(String.format(getString(R.string.numero_elementi_selezionati_singolo),numElement));
            }else {
                mActionMode.setTitle(String.format(getString(R.string.numero_elementi_selezionati),numElement));
            }
        }
    }

    private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {
        // Called when the action mode is created; startSupportActionMode() was called
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Inflate a menu resource providing context menu items
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(getActionModeMenuResources(), menu);
            return true;
        }

        // Called each time the action mode is shown. Always called after onCreateActionMode, but
        // may be called multiple times if the mode is invalidated.
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            ColorUtility.setStatusBarColor(BaseDrawerActivity.this, ColorUtility.getColor(AppConfigurator.getInstance().getColorResActionBarActionMode(), BaseDrawerActivity.this));
            // Returning false means the action mode menu was not changed.
            return false; // Return false if nothing is done
        }

        // Called when the user selects a contextual menu item
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Delete counts as handled even when no listener is set. Other items go to the
            // subclass.
            if (item.getItemId() == R.id.menu_elimina){
                if (actionModeListener != null){
                    actionModeListener.onDeleteClick();
                }
                return true;
            }else {
                return handleActionModeClick(item.getItemId());
            }
        }

        // Called when the user exits the action mode
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Cleared so that changeActionMode(false) can start a new mode.
            mActionMode = null;
            if (actionModeListener != null){
                actionModeListener.onDestroyActionMode();
            }
            // Puts back the normal status bar color that onPrepareActionMode replaced.
            ColorUtility.setStatusBarColor(BaseDrawerActivity.this, ColorUtility.getColor(AppConfigurator.getInstance().getColorResActionBar(), BaseDrawerActivity.this));
        }
    };

    public void permissionRequest(){
        if (permissionHelper != null){
            permissionHelper.checkIfNeedAskPermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results are forwarded only when addPermissionHelper was called earlier.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null){
            permissionHelper.onPermissionAccepted(requestCode, permissions, grantResults);
        }
    }
}
