/*
 * Subclasses the JPush SDK's JCommonService and adds no behaviour of its own.
 */
package com.garvidex.owner.service;

import cn.jpush.android.service.JCommonService;

public class JpushService extends JCommonService {


}
