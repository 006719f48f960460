/*
 * Building a sign-in client with every argument null leaves it holding SignInOptions.DEFAULT
 * itself, checked by identity rather than equality.
 */
package signin;

import static org.junit.Assert.assertSame;

import com.google.android.gms.signin.internal.SignInClientImpl;

import org.junit.Test;

public class SignInTest {

    @Test
    public void clientBuilderGivesNullOptionsTheDefault() {
        SignInClientImpl client = SignIn.CLIENT_BUILDER.buildClient(null, null, null, null, null, null);

        assertSame(SignInOptions.DEFAULT, client.getSignInOptions());
    }
}
