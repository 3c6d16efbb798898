/*
 * Stand-in for the Play Store's in-app billing service (the service that an app binds with the action
 * com.android.vending.billing.InAppBillingService.BIND in package com.android.vending) and for the store's
 * purchase screen. It answers unpaid: billing is supported, nothing is owned, every product asked for is
 * listed at $0.99 (USD), consuming answers 0, and the buy intent opens PurchaseScreen, whose Buy, Cancel and
 * Back all end with RESULT_CANCELED (RESPONSE_CODE 1, user cancelled). Only a test's own call to
 * answerNextPurchaseWith makes the next purchase screen's Buy answer a purchase, with the data and signature
 * that the test gives; this store signs nothing.
 */
package standin.billing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;

public class BillingService extends Service {
    private static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    private static final String STORE_PACKAGE = "com.android.vending";

    private static String nextPurchaseData;
    private static String nextSignature;

    /**
     * Makes the store installed on this Robolectric device: binding the billing action in the store's
     * package reaches a running BillingService, and the purchase screen resolves as an activity.
     */
    public static void register(Application application) {
        Intent bindIntent = new Intent(BIND_ACTION).setPackage(STORE_PACKAGE);
        BillingService service = Robolectric.setupService(BillingService.class);
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(bindIntent,
                new ComponentName(STORE_PACKAGE, BillingService.class.getName()), service.onBind(bindIntent));
        shadowOf(application.getPackageManager())
                .addActivityIfNotPresent(new ComponentName(application, PurchaseScreen.class));
    }

    /**
     * For tests only: the next purchase screen's Buy answers RESULT_OK with this INAPP_PURCHASE_DATA and
     * INAPP_DATA_SIGNATURE, as given (nothing is signed here).
     */
    public static void answerNextPurchaseWith(String purchaseJson, String signature) {
        nextPurchaseData = purchaseJson;
        nextSignature = signature;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new IInAppBillingService.Stub() {
            @Override
            public int isBillingSupported(int apiVersion, String packageName, String type) {
                return 0;
            }

            @Override
            public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
                Bundle answer = new Bundle();
                answer.putInt("RESPONSE_CODE", 0);
                answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>());
                answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
                answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
                return answer;
            }

            @Override
            public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
                ArrayList<String> details = new ArrayList<String>();
                for (String productId : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
                    details.add(productDetails(productId).toString());
                }
                Bundle answer = new Bundle();
                answer.putInt("RESPONSE_CODE", 0);
                answer.putStringArrayList("DETAILS_LIST", details);
                return answer;
            }

            @Override
            public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                    String developerPayload) {
                JSONObject product = productDetails(sku);
                Intent screen = new Intent(BillingService.this, PurchaseScreen.class)
                        .putExtra("title", product.optString("title"))
                        .putExtra("price", product.optString("price"));
                Bundle answer = new Bundle();
                answer.putInt("RESPONSE_CODE", 0);
                answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(BillingService.this, 0, screen,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                return answer;
            }

            @Override
            public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
                return 0;
            }
        };
    }

    private static JSONObject productDetails(String productId) {
        try {
            return new JSONObject()
                    .put("productId", productId)
                    .put("price", "$0.99")
                    .put("price_amount_micros", 990000)
                    .put("price_currency_code", "USD")
                    .put("title", productId)
                    .put("description", "Product " + productId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The store's purchase screen: the product, its price, Buy and Cancel. */
    public static class PurchaseScreen extends Activity {
        private String purchaseData;
        private String signature;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            purchaseData = nextPurchaseData;
            signature = nextSignature;
            nextPurchaseData = null;
            nextSignature = null;
            // Back, or any other way out, answers a cancel.
            setResult(RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", 1));

            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            TextView product = new TextView(this);
            product.setText(getIntent().getStringExtra("title"));
            layout.addView(product);
            TextView price = new TextView(this);
            price.setText(getIntent().getStringExtra("price"));
            layout.addView(price);
            Button buy = new Button(this);
            buy.setText("Buy");
            buy.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (purchaseData != null) {
                        setResult(RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 0)
                                .putExtra("INAPP_PURCHASE_DATA", purchaseData)
                                .putExtra("INAPP_DATA_SIGNATURE", signature));
                    }
                    finish();
                }
            });
            layout.addView(buy);
            Button cancel = new Button(this);
            cancel.setText("Cancel");
            cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    finish();
                }
            });
            layout.addView(cancel);
            setContentView(layout);
        }
    }
}
