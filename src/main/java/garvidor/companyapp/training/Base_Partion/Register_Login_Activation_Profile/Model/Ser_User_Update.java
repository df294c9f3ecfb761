package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

/**
 * Answer of a user update such as the push token upload; the app only checks that a body came.
 */
public class Ser_User_Update {
}
