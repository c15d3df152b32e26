/*
 * Callback that receives a BaseDrawerActivity instance.
 */
package it.zendetro.maggioliutility.utils;

import it.zendetro.maggioliutility.base.BaseDrawerActivity;

public interface BaseDrawerCallBack {
    void BaseCallBack(BaseDrawerActivity baseDrawerActivity);
}
