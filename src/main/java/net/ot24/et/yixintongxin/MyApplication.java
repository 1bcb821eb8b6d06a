/*
 * Runs app setup when the application object is created. After the base class's own onCreate, it
 * stops unless the package name equals the string a(this) returns. Otherwise Main builds a table
 * pairing library screen classes with classes from this package. Main then passes that table, a
 * database handle and other objects to overloads of a_2.a, and registers a call service.
 */
package net.ot24.et.yixintongxin;

import java.util.HashMap;
import java.util.Map;

import net.ot24.et.EtApplication;
import net.ot24.et.a_2;
import net.ot24.et.b.k;
import net.ot24.et.db.DB;
import net.ot24.et.logic.call.b.d;
import net.ot24.et.logic.call.service.a.c;
import net.ot24.et.sqtlib.a.b;
import net.ot24.et.sqtlib.ui.MainActivity;
import net.ot24.et.sqtlib.ui.login.LoginActivity;
import net.ot24.et.sqtlib.ui.login.RegisterManuActivity;
import net.ot24.et.sqtlib.ui.login.RegisterVerifyActivity;
import net.ot24.et.sqtlib.ui.recharge.ChargeEntryActivity;
import net.ot24.et.sqtlib.ui.setting.SettingActivity;
import net.ot24.et.sqtlib.ui.setting.account.BalanceActivity;
import net.ot24.et.sqtlib.ui.setting.more.AboutUsActivity;
import net.ot24.et.sqtlib.ui.setting.more.MoreAppActivity;
import net.ot24.et.yixintongxin.a.a;
import net.ot24.et.yixintongxin.ui.SimpleMainActivity;
import net.ot24.et.yixintongxin.ui.login.SimpleLoginActivity;
import net.ot24.et.yixintongxin.ui.login.SimpleRegisterManuActivity;
import net.ot24.et.yixintongxin.ui.login.SimpleRegisterVerifyActivity;
import net.ot24.et.yixintongxin.ui.recharge.SimpleChargeEntryActivity;
import net.ot24.et.yixintongxin.ui.setting.SimpleSettingActivity;
import net.ot24.et.yixintongxin.ui.setting.account.SimpleBalanceActivity;
import net.ot24.et.yixintongxin.ui.setting.more.SimpleAboutUsActivity;
import net.ot24.et.yixintongxin.ui.setting.more.SimpleMoreAppActivity;

public class MyApplication extends EtApplication {

	@Override
	public void onCreate() {
		super.onCreate();
		// only initialize in the main process
		if(!(getPackageName().equals(a(this)))){
			return;
		}
		Main();
			
	}
	
	private void Main(){
		// Keys and values are both Class objects; a repeated key would replace its earlier pair,
		// but the nine keys put here are all different.
		Map<Class, Object> map = new HashMap<Class, Object>();
	    map.put(SettingActivity.class, SimpleSettingActivity.class);
	    map.put(MainActivity.class, SimpleMainActivity.class);
		
	    map.put(MoreAppActivity.class, SimpleMoreAppActivity.class);
		
		map.put(ChargeEntryActivity.class, SimpleChargeEntryActivity.class);
		map.put(AboutUsActivity.class, SimpleAboutUsActivity.class);
		map.put(BalanceActivity.class, SimpleBalanceActivity.class);
		map.put(RegisterManuActivity.class, SimpleRegisterManuActivity.class);
		map.put(LoginActivity.class, SimpleLoginActivity.class);
		map.put(RegisterVerifyActivity.class, SimpleRegisterVerifyActivity.class);
        
	    a_2.a(this);
	    // The handle is kept in a local so the same instance goes to a_2.a on the next line.
	    DB db = DB.getInstance(this, 34, null);
	    a_2.a(db);
	    a_2.a(b.a(this));
	    a_2.a(a.l());

	    a_2.a(k.a(this, -1));
	    
	    a_2.a(map);
	    
	    // The service is created and registered with d.system only after all a_2.a calls above
	    // have run.
	    c service = new c();
	    net.ot24.et.logic.call.b.a.a(service, d.system);
	    
	    net.ot24.et.logic.db.c.e(false);
	    
	}

}
