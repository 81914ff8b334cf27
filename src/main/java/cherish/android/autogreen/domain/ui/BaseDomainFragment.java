/*
 * Fragment counterpart of the domain activity base. It builds the domain from the generic
 * superclass's first type argument and passes the inherited mContext together with this fragment
 * as the view. It releases the domain in onDestroy before the parent teardown.
 */
package cherish.android.autogreen.domain.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import cherish.android.autogreen.domain.BaseDomain;
import cherish.android.autogreen.domain.view.BaseView;

import com.tordavia.android2.base.ui.fragment.ProgressFragment;

import java.lang.reflect.ParameterizedType;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class BaseDomainFragment<P extends BaseDomain> extends ProgressFragment implements BaseView {

    protected P mDomain;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // 通过泛型参数实例化 Domain
            mDomain = (P) ((Class) (((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0])).newInstance();
            if (this instanceof BaseView) {
                // Whatever mContext holds at this point is what the domain keeps as its Activity.
                mDomain.onCreate(mContext, this);
            }
        } catch (Fragment.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Guards against a domain that was never created because instantiation failed.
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
