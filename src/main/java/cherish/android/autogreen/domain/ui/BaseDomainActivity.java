/*
 * Activity base that creates its domain object by reflection from the first type argument of its
 * generic superclass. It binds the domain to this activity as both context and view before the
 * parent setup runs, and unbinds it before the parent teardown.
 */
package cherish.android.autogreen.domain.ui;

import android.os.Bundle;

import cherish.android.autogreen.domain.BaseDomain;
import cherish.android.autogreen.domain.view.BaseView;

import com.tordavia.android2.base.ui.ProgressActivity;

import java.lang.reflect.ParameterizedType;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class BaseDomainActivity<P extends BaseDomain> extends ProgressActivity implements BaseView {

    protected P mDomain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // 通过泛型参数实例化 Domain
            mDomain = (P) ((Class) (((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0])).newInstance();
            if (this instanceof BaseView) {
                mDomain.onCreate(this, this);
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // mDomain can be null here because a failed instantiation in onCreate is swallowed.
        if (mDomain != null) {
            mDomain.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void toast(String msg) {
        androidToast(msg);
    }

    @Override
    public void toast(int msgId) {
        androidToast(msgId);
    }
}
