package signin;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class SignInTest {

    @Test
    public void clientBuilderGivesNullOptionsTheDefault() {
        na.a_2 client = SignIn.CLIENT_BUILDER.a(null, null, null, null, null, null);

        assertSame(SignInOptions.DEFAULT, client.getSignInOptions());
    }
}
