package com.renbezo.customize.easysmartscreen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.util.ReflectionHelpers;

import java.util.UUID;

/**
 * Stand-in for the WeChat app on the phone (a sign-in service, for the start command with
 * -Dapp.wechat=true): installed as the package com.tencent.mm, signed with WeChat's certificate,
 * which the WeChat SDK checks, and answering an auth request the SDK sends it (SendAuth.Req) as a
 * user who confirms: it opens the asking app's .wxapi.WXEntryActivity with a SendAuth.Resp
 * carrying a fresh code, through the SDK's own channel (MMessageActV2), as WeChat does.
 */
public class WeChatStandIn {

    public static final String PACKAGE = MMessageActV2.MM_ENTRY_PACKAGE_NAME;

    private final Application app;

    public WeChatStandIn(Application app) {
        this.app = app;
    }

    /**
     * Installs WeChat on the phone, signed with the certificate every WeChat build carries (the
     * SDK holds it to check against).
     */
    public WeChatStandIn install() {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        String certificate = ReflectionHelpers.getStaticField(
                ReflectionHelpers.loadClass(getClass().getClassLoader(), "com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE");
        info.signatures = new Signature[]{new Signature(certificate)};
        shadowOf(app.getPackageManager()).installPackage(info);
        return this;
    }

    /**
     * An intent the app started into WeChat: an auth request is confirmed and answered.
     */
    public void receive(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null || extras.getInt("_wxapi_command_type") != ConstantsAPI.COMMAND_SENDAUTH) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req(extras);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.transaction = req.transaction;
        resp.state = req.state;
        resp.code = UUID.randomUUID().toString().replace("-", "");
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = intent.getStringExtra("_mmessage_appPackage");
        args.content = intent.getStringExtra("_mmessage_content");
        args.bundle = bundle;
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return PACKAGE;
            }
        }, args);
    }
}
