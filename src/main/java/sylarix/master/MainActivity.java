/*
 * Collects a purchase from seven text fields and, when the Instamojo or Paytm button is pressed,
 * copies the typed values into Global's shared statics, draws a fresh transaction id and starts
 * that gateway's payment screen. The Intent carries no extras, so pay has to fill Global before it
 * calls startActivity.
 */
package sylarix.master;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import paymentgateway.instamojo.InstamojoActivity;
import paymentgateway.paytm.PaytmActivity;
import sylarix.master.utils.Global;

import java.util.UUID;

/**
 * The launcher: takes the purchase's values and starts the payment screen of the chosen gateway.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * These fields are read only when a button is pressed, not while the user types.
     */
    private EditText studentId, name, email, mobileNo, packageId, packageName, amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        studentId = findViewById(R.id.studentid);
        name = findViewById(R.id.name);
        email = findViewById(R.id.email);
        mobileNo = findViewById(R.id.mobileno);
        packageId = findViewById(R.id.packageid);
        packageName = findViewById(R.id.packagename);
        amount = findViewById(R.id.amount);
        findViewById(R.id.instamojo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay(InstamojoActivity.class);
            }
        });
        findViewById(R.id.paytm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay(PaytmActivity.class);
            }
        });
    }

    /**
     * Both buttons share this method, and gateway is the Activity class to start. Values are
     * copied as typed, with no trimming or checks, so an empty amount reaches the payment screen
     * as an empty string.
     */
    private void pay(Class<?> gateway) {
        Global.StudentID = studentId.getText().toString();
        Global.profileDetail.name = name.getText().toString();
        Global.profileDetail.email = email.getText().toString();
        Global.profileDetail.mobileno = mobileNo.getText().toString();
        Global.PACKAGE_ID = packageId.getText().toString();
        Global.PACKAGE_NAME = packageName.getText().toString();
        Global.NETCOST = amount.getText().toString();
        // A random UUID string, new on every press, so two purchases never share an id; the tests
        // compare the portal's orderid with it.
        Global.TXID = UUID.randomUUID().toString();
        startActivity(new Intent(this, gateway));
    }
}
