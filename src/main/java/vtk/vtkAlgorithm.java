/*
 * Exposes a VTK pipeline algorithm to Java. Each public method passes its arguments unchanged to a
 * private native method with the same name plus a numeric suffix, and returns that method's
 * result, so all of the work happens in native code. Input ports take upstream vtkAlgorithmOutput
 * connections, which can be set, added and removed. Output ports hand out such connections and
 * their data objects, and Update brings the outputs up to date through the algorithm's executive.
 */
package vtk;

/**
 * Superclass for all sources, filters, and sinks in VTK.
 * vtkAlgorithm is a super class that can be used to represent a class with
 * multiple input/output ports and information objects for each port.
 * Each output port can be thought to contain a vtkDataObject.
 * The output data object can be obtained using
 * <pre>
 * GetOutputDataObject(int i)
 * </pre>
 * .
*/
public class vtkAlgorithm extends vtkObject {
	
	private native String GetClassName_0();
	
	public String GetClassName() {
		return GetClassName_0();
	}
	
	private native int IsA_1(String type);
	
	/**
	 * Returns a nonzero int when the underlying object is of the named VTK class or a subclass of
	 * it, and 0 otherwise.
	 */
	public int IsA(String type) {
		return IsA_1(type);
	}
	
	private native int HasExecutive_2();
	
	public int HasExecutive() {
		return HasExecutive_2();
	}
	
	private native vtkExecutive GetExecutive_3();
	
	public vtkExecutive GetExecutive() {
		return GetExecutive_3();
	}
	
	private native void SetExecutive_4(vtkExecutive arg0);
	
	public void SetExecutive(vtkExecutive arg0) {
		SetExecutive_4(arg0);
	}
	
	private native int ProcessUpstreamRequest_5(vtkInformation arg0,
		vtkInformationVector arg1, vtkInformationVector arg2);
	
	public int ProcessUpstreamRequest(vtkInformation arg0,
		vtkInformationVector arg1, vtkInformationVector arg2) {
		return ProcessUpstreamRequest_5(arg0, arg1, arg2);
	}
	
	private native int ProcessDownstreamRequest_6(vtkInformation arg0,
		vtkInformationVector arg1, vtkInformationVector arg2);
	
	public int ProcessDownstreamRequest(vtkInformation arg0,
		vtkInformationVector arg1, vtkInformationVector arg2) {
		return ProcessDownstreamRequest_6(arg0, arg1, arg2);
	}
	
	private native vtkInformation GetInputPortInformation_7(int port);
	
	public vtkInformation GetInputPortInformation(int port) {
		return GetInputPortInformation_7(port);
	}
	
	private native vtkInformation GetOutputPortInformation_8(int port);
	
	public vtkInformation GetOutputPortInformation(int port) {
		return GetOutputPortInformation_8(port);
	}
	
	private native void SetInput_9(int arg0, vtkAlgorithmOutput arg1);
	
	public void SetInput(int arg0, vtkAlgorithmOutput arg1) {
		SetInput_9(arg0, arg1);
	}
	
	private native vtkDataObject GetOutputDataObject_10(int arg0);
	
	public vtkDataObject GetOutputDataObject(int arg0) {
		return GetOutputDataObject_10(arg0);
	}
	
	private native void SetInputConnection_11(int port, vtkAlgorithmOutput input);
	
	/**
	 * SetInputConnection makes the given output the port's only connection, while
	 * AddInputConnection appends another one; GetNumberOfInputConnections(port) counts the result.
	 */
	public void SetInputConnection(int port, vtkAlgorithmOutput input) {
		SetInputConnection_11(port, input);
	}
	
	private native void AddInputConnection_12(int port, vtkAlgorithmOutput input);
	
	public void AddInputConnection(int port, vtkAlgorithmOutput input) {
		AddInputConnection_12(port, input);
	}
	
	private native void RemoveInputConnection_13(int arg0, vtkAlgorithmOutput arg1);
	
	public void RemoveInputConnection(int arg0, vtkAlgorithmOutput arg1) {
		RemoveInputConnection_13(arg0, arg1);
	}
	
	private native vtkAlgorithmOutput GetOutputPort_14(int index);
	
	public vtkAlgorithmOutput GetOutputPort(int index) {
		return GetOutputPort_14(index);
	}
	
	private native int GetNumberOfInputPorts_15();
	
	public int GetNumberOfInputPorts() {
		return GetNumberOfInputPorts_15();
	}
	
	private native int GetNumberOfOutputPorts_16();
	
	public int GetNumberOfOutputPorts() {
		return GetNumberOfOutputPorts_16();
	}
	
	private native int GetNumberOfInputConnections_17(int port);
	
	public int GetNumberOfInputConnections(int port) {
		return GetNumberOfInputConnections_17(port);
	}
	
	private native vtkAlgorithmOutput GetInputConnection_18(int arg0, int arg1);
	
	/**
	 * arg0 is the input port and arg1 the connection's index on it, which must be below
	 * GetNumberOfInputConnections(arg0).
	 */
	public vtkAlgorithmOutput GetInputConnection(int arg0, int arg1) {
		return GetInputConnection_18(arg0, arg1);
	}
	
	private native void Update_19();
	
	/**
	 * Runs the upstream pipeline as needed so that GetOutputDataObject returns current data.
	 */
	public void Update() {
		Update_19();
	}
	
	private native void UnRegister_20(vtkObjectBase arg0);
	
	public void UnRegister(vtkObjectBase arg0) {
		UnRegister_20(arg0);
	}
	
	public vtkAlgorithm() {
	}
	
	/**
	 * Passes its int straight to the vtkObject constructor; nothing else is done here.
	 */
	protected vtkAlgorithm(int dummy) {
		super(dummy);
	}
	
	public native void VTKInit();
	
	protected native void VTKCastInit();
	
}
