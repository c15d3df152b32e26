/*
 * Global static state with no methods: five boolean flags that start false, and two tree item
 * lists that stay null until some caller assigns them.
 */
package it.normenix.mdesktop.utils;

import it.zendetro.maggioliutility.smasini_library.TreeItemViewModel;

import java.util.List;

public class TreeViewScambioParametri {
    public static boolean treeUffici = false;
    public  static boolean treeUtenti= false;
    public  static boolean treeConoscenza= false;
    public  static boolean treeCompetenza= false;
    public static boolean checkItems = false;
    public static List<TreeItemViewModel> treeViewitems;
    public static List<TreeItemViewModel> treeViewitemsSelected;
}
