/*
 * Subclasses the JPush common service without adding or overriding any behavior.
 */
package com.pelvedex.www;

import cn.jpush.android.service.JCommonService;

public class MJCommonService extends JCommonService {
}
