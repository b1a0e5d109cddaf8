/*
 * Holds three result streams for a coupon screen and fills them through one repository built at
 * construction. The constructor asks ApiClient.instance for a CouponApi service and wraps it in a
 * CouponCenterRepository. Each request method passes the owner from getLifecycleOwner() and one of
 * the ResultLiveData fields to a repository call. The getters return those same field instances,
 * so an observer sees the same stream whether it attaches before or after a request.
 */
package com.gartelix.app.coupon.viewmodel;

import androidx.lifecycle.LifecycleOwner;

import com.gartelix.component.arch.BaseViewModel;
import com.gartelix.component.network.request.ResultLiveData;
import com.gartelix.platform.data.model.CouponCenterDetail;

import app.coupon.CouponCenterRepository;

import app.home.CouponCenterBody;

import app.home.UserDetail;

import api.CouponApi;

import net.ellazo.ApiClient;

public final class CouponCenterViewModel extends BaseViewModel {
   public final ResultLiveData<CouponCenterBody> couponList = new ResultLiveData<>();
   public final ResultLiveData<CouponCenterDetail> couponDetail = new ResultLiveData<>();
   public final ResultLiveData<UserDetail> receiveResult = new ResultLiveData<>();
   public final CouponCenterRepository couponRepository;

   public CouponCenterViewModel(LifecycleOwner lifecycleOwner) {
      super(lifecycleOwner);
      // createService returns Object here, so the next line casts it to CouponApi; any other type
      // would throw ClassCastException during construction.
      Object userService = ApiClient.instance.createService(CouponApi.class);
      this.couponRepository = new CouponCenterRepository((CouponApi)userService);
   }

   /**
    * Goes through the repository's loadUserInfo with the given id, so its result lands in
    * receiveResult typed as UserDetail rather than in either coupon field.
    */
   public final void receiveCoupon(int id) {
      CouponCenterRepository repository = this.couponRepository;
      LifecycleOwner owner = this.getLifecycleOwner();
      ResultLiveData<UserDetail> result = this.receiveResult;
      repository.loadUserInfo(owner, id, result);
   }

   /**
    * Takes no id and reports through couponList, separate from the per-id detail stream.
    */
   public final void loadCouponList() {
      CouponCenterRepository repository = this.couponRepository;
      LifecycleOwner owner = this.getLifecycleOwner();
      ResultLiveData<CouponCenterBody> result = this.couponList;
      repository.loadCouponCenter(owner, result);
   }

   public final void loadCouponDetail(int id) {
      CouponCenterRepository repository = this.couponRepository;
      LifecycleOwner owner = this.getLifecycleOwner();
      ResultLiveData<CouponCenterDetail> result = this.couponDetail;
      repository.loadCouponDetail(owner, id, result);
   }

   /**
    * Returns the public field itself, not a copy.
    */
   public final ResultLiveData<CouponCenterDetail> getCouponDetail() {
      return this.couponDetail;
   }

   public final ResultLiveData<CouponCenterBody> getCouponList() {
      return this.couponList;
   }

   public final ResultLiveData<UserDetail> getReceiveResult() {
      return this.receiveResult;
   }
}
