function setCurrentVersion(version, date) {
	document.getElementById('version').innerHTML = version + ' ' + date;
}
