/*
 * Records which activity and which fragments are on screen, by canonical class name, in one lazily
 * created shared instance, so any caller can ask whether a screen is open and, optionally, whether
 * it was opened with a given extras string. One activity name and one activity extras string are
 * held at a time. Fragments are kept in a list without duplicates, with their extras in a map
 * keyed by class. Screens add themselves when shown and remove or clear themselves when hidden.
 */
package it.zendetro.maggioliutility.base.tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivitiesTracker{
    private static ActivitiesTracker instance;

    private String activityOpenClass;
    private List<String> fragmentsOpenClass = new ArrayList<>();

    private String extras;
    private HashMap<Class,String> fragmentsExtras = new HashMap<>();

    public static ActivitiesTracker getInstance(){
        if (instance == null){
            instance = new ActivitiesTracker();
        }
        return instance;
    }

    public boolean isAppOpen(){
        // True when an activity name is set and non-empty, or at least one fragment is listed;
        // after clearActivityOpenClass and removal of every fragment it returns false.
        return !((activityOpenClass == null || activityOpenClass.isEmpty()) && (fragmentsOpenClass == null || fragmentsOpenClass.size() <= 0));
    }

    public boolean checkIfActivityIsOpen(Class activityClass){
        return checkIfActivityIsOpen(activityClass,null);
    }

    public boolean checkIfActivityIsOpen(Class activityClass,String extras){
        if (activityClass == null || activityOpenClass == null || activityOpenClass.isEmpty()){
            return false;
        }

        boolean activityOpen = activityClass.getCanonicalName().equals(activityOpenClass);
        // Extras are compared only when the caller passes some: stored "a" with query "b" gives
        // false, and no stored extras with query "a" also gives false.
        if (activityOpen && extras != null){
            if (this.extras == null) {
                return false;
            }
            return this.extras.equals(extras);
        }
        return activityOpen;
    }

    public boolean checkIfFragmentIsOpen(Class fragmentClass){
        return checkIfFragmentIsOpen(fragmentClass,null);
    }

    public boolean checkIfFragmentIsOpen(Class fragmentClass,String extras){
        if (fragmentClass == null || fragmentsOpenClass == null || fragmentsOpenClass.size() <= 0){
            return false;
        }
        boolean fragmentOpen = isFragmentOpen(fragmentClass);
        // Unlike the activity check, a fragment class with no stored extra still counts as open
        // when extras are asked for.
        if (fragmentOpen && extras != null){
            String extra = fragmentsExtras.get(fragmentClass);
            if (extra != null){
                return extras.equals(extra);
            }
        }
        return fragmentOpen;
    }

    public void setActivityOpenClass(Class activityOpenClass) {
        this.activityOpenClass = activityOpenClass.getCanonicalName();
    }

    public void clearActivityOpenClass() {
        // An empty string, like null, reads as no open activity in both checks.
        this.activityOpenClass = "";
    }

    public void addFragmentOpenClass(Class fragmentOpenClass) {
        // Skips names already listed, so a class appears at most once and one remove drops it.
        if (!isFragmentOpen(fragmentOpenClass))
            this.fragmentsOpenClass.add(fragmentOpenClass.getCanonicalName());
    }

    public void removeFragmentOpenClass(Class fragmentOpenClass) {
        int index = getIndexFragmentOpen(fragmentOpenClass);
        if (index >= 0){
            fragmentsOpenClass.remove(index);
        }
    }

    public boolean isFragmentOpen(Class fragmentOpenClass){
        return getIndexFragmentOpen(fragmentOpenClass) >= 0;
    }

    public int getIndexFragmentOpen(Class fragmentOpenClass){
        for (int k = 0; k<fragmentsOpenClass.size(); k++){
            // Matching is by canonical name, while fragmentsExtras is keyed by the Class object
            // itself.
            if (fragmentsOpenClass.get(k).equals(fragmentOpenClass.getCanonicalName())){
                return k;
            }
        }
        return -1;
    }

    public void setExtras(String extras){
        this.extras = extras;
    }

    public void addExtra(Class fragmentClass,String extra){
        fragmentsExtras.put(fragmentClass,extra);
    }

    public void clearExtra(Class fragmentClass){
        fragmentsExtras.remove(fragmentClass);
    }

}
