package garvidor.companyapp.training.Base_Partion.Course.Model;

/**
 * The course that a list of search files belongs to; handed to the file adapter, which keeps it.
 */
public class Obj_Model {
}
